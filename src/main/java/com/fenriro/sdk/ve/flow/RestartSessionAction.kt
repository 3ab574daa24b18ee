/*
 * Calls discardRestoreAction on the held activity whenever the action is invoked.
 */
package com.fenriro.sdk.ve.flow

internal class RestartSessionAction(
    private val receiver: VideoCreationActivity,
) : () -> Unit {
    override fun invoke() = receiver.discardRestoreAction()
}
