package com.fenriro.sdk.veui.ui.editor

/**
 * Default no-op callback of the confirmation dialog.
 */
internal object ShowConfirmationNoOpSecond : Function0<Unit> {
    /**
     * A single shared instance, so every use refers to the same object.
     */
    override fun invoke() {}
}
