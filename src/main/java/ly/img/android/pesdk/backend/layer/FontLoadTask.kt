package ly.img.android.pesdk.backend.layer

import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Loads the typeface of the text layer's config on the worker thread (a font asset reads its file
 * on first use), then has the layer redraw, and run a deferred rebuild, on the main thread.
 * A layer whose TEXT feature the licence lacks has no config (its locked settings drop it), so
 * there is no font to load.
 */
internal class FontLoadTask(name: String, val groupId: String, private val layer: TextGlLayer) : ThreadUtils.WorkerThreadRunnable(name) {
    override fun run() {
        if (!layer.settings.isAvailable()) return
        layer.settings.stickerConfig.typeface
        ThreadUtils.postToMainThread(layer.redrawAndRebuildTask)
    }
}
