package com.fenriro.sdk.cameraui.ui

/**
 * A singleton callback whose invocation does nothing and returns Unit.
 */
object CameraFragmentShowConfirmationDialogInternal4 : Function0<Unit> {
    override fun invoke() {}
}
