/*
 * Calls exportVideo on the held activity each time the action runs.
 */
package com.fenriro.sdk.ve.flow

internal class ExportInterruptedAction(
    private val activity: VideoCreationActivity
) : () -> Unit {
    override fun invoke() = activity.exportVideo()
}
