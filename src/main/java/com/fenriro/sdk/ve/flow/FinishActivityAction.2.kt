/*
 * No-argument callback that finishes the activity given at construction when invoked.
 */
package com.fenriro.sdk.ve.flow

class FinishActivityAction(private val activity: VideoCreationActivity) : (() -> Unit) {
    override fun invoke() {
        activity.finish()
    }
}
