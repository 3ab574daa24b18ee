/*
 * Invoking this action calls finish on the held activity, nothing more.
 */
package com.fenriro.sdk.ve.flow

internal class FinishActivityOnDenyAction(
    private val activity: VideoCreationActivity
) : () -> Unit {
    override fun invoke() = activity.finish()
}
