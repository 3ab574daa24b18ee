package ly.img.android.pesdk.backend.layer

import ly.img.android.pesdk.utils.ThreadUtils

/**
 * The text layer's render step on the worker thread: takes the layout's current state into its
 * snapshot, clears the layer's render flag and
 * hands back to the main thread, which redraws and runs a rebuild deferred meanwhile.
 */
internal class TextRenderTask(name: String, val groupId: String, private val layer: TextGlLayer) : ThreadUtils.WorkerThreadRunnable(name) {
    override fun run() {
        layer.textLayout.snapshot.sync()
        layer.renderDirty = false
        ThreadUtils.postToMainThread(layer.redrawAndRebuildTask)
    }
}
