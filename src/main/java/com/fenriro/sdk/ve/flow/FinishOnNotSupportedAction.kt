/*
 * Closes the held activity through finish whenever this action runs.
 */
package com.fenriro.sdk.ve.flow

internal class FinishOnNotSupportedAction(
    private val activity: VideoCreationActivity
) : () -> Unit {
    override fun invoke() = activity.finish()
}
