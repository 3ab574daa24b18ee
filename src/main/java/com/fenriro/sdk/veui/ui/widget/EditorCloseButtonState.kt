/*
 * Two-value enum holding the possible states of the editor close button.
 */
package com.fenriro.sdk.veui.ui.widget

enum class EditorCloseButtonState {
    NORMAL,
    DRAFTS,
}
