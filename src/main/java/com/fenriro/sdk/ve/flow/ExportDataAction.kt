/*
 * Callable action that calls the model's player pool releaseAll with true when invoked.
 */
package com.fenriro.sdk.ve.flow

class ExportDataAction(private val model: VideoCreationViewModel) : () -> Unit {
    override fun invoke() {
        model.videoPlayerProvider.releaseAll(true)
    }
}
