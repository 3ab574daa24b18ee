package com.fenriro.sdk.veui.ui.widget

/**
 * Two states a wait dialog can show: loading or saving.
 */
enum class EditorWaitDialogState
{
    LOADING,
    SAVING
}
