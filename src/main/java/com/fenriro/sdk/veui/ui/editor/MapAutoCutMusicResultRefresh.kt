/*
 * Extension that simply delegates to the view model's refresh method.
 */
package com.fenriro.sdk.veui.ui.editor

internal fun EditorViewModel.refreshAutoCutMusic() {
    refresh()
}
