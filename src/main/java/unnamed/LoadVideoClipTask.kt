package unnamed

import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings.VideoPart
import ly.img.android.pesdk.ui.panels.AddVideoAction
import ly.img.android.pesdk.ui.panels.VideoLibraryToolPanel
import ly.img.android.pesdk.ui.panels.item.VideoClipItem
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Started by VideoLibraryToolPanel when a clip of the library was tapped: on the editor's worker
 * thread the clip's source is copied for the composition, then, on the main thread, the whole
 * clip is appended to the composition and the tool is left.
 */
internal class LoadVideoClipTask(
    name: String,
    private val panel: VideoLibraryToolPanel,
    private val clip: VideoClipItem
) : ThreadUtils.WorkerThreadRunnable(name) {

    fun execute() {
        invoke()
    }

    override fun run() {
        val source = VideoSource.create(clip.videoSource)
        val parts = arrayListOf(VideoPart(source, 0, -1))
        ThreadUtils.runOnMainThread(Runnable { AddVideoAction(parts, panel).invoke() })
    }
}
