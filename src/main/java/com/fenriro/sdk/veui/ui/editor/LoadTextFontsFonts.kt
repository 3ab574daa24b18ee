/*
 * Extension that returns whatever the view model's font provider loads.
 */
package com.fenriro.sdk.veui.ui.editor

internal fun EditorViewModel.fetchTextFonts() = fontProvider.loadFonts()
