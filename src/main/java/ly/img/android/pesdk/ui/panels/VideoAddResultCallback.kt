package ly.img.android.pesdk.ui.panels

import android.app.Activity
import android.content.Intent
import android.net.Uri
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings.VideoPart
import ly.img.android.pesdk.ui.activity.ImgLyActivity
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * The video picker's answer to the video library's add item: every picked video (one, or several
 * when the picker allows multiple) is appended to the composition, whole, in the order picked.
 * A cancelled pick adds nothing.
 */
internal class VideoAddResultCallback(private val panel: VideoLibraryToolPanel) : ImgLyActivity.ActivityResultCallback {

    override fun onResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        val uris = ArrayList<Uri>()
        val clips = data.clipData
        if (clips != null) {
            for (index in 0 until clips.itemCount) {
                clips.getItemAt(index).uri?.let { uris.add(it) }
            }
        } else {
            data.data?.let { uris.add(it) }
        }
        if (uris.isEmpty()) return
        val parts = ArrayList<VideoPart>()
        uris.forEach { parts.add(VideoPart(VideoSource.create(it), 0, -1)) }
        ThreadUtils.runOnMainThread(Runnable { AddVideoAction(parts, panel).invoke() })
    }
}
