/*
 * Finishes the held activity each time the action is invoked.
 */
package com.fenriro.sdk.ve.flow

internal class FinishActivityAction(private val activity: VideoCreationActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
