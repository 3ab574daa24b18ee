/*
 * Each invocation calls discardRestoreAction on the held activity and does nothing else.
 */
package com.fenriro.sdk.ve.flow

internal class RestartSessionFallbackAction(
    private val receiver: VideoCreationActivity,
) : () -> Unit {
    override fun invoke() = receiver.discardRestoreAction()
}
