/*
 * Each invocation simply calls finish on the held activity instance.
 */
package com.fenriro.sdk.ve.flow

internal class FinishOnNotSupportedDialogAction(
    private val activity: VideoCreationActivity
) : () -> Unit {
    override fun invoke() = activity.finish()
}
