/*
 * Opens the music editor fragment in the given container, passing the video ranges as an argument;
 * nothing happens once the activity is gone.
 */
package app.music.editor2

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.editor.model.RangeActivityListener
import app.ui.ext.addFragment
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorFragment
import com.fenriro.sdk.ve.domain.VideoRangeList
import java.lang.ref.WeakReference

class MusicEditorLauncher: RangeActivityListener  {
    override fun notifyRange(
        containerId: Int,
        activityRef: WeakReference<AppCompatActivity>,
        videoRanges: VideoRangeList,
    ) {
        activityRef.get()?.supportFragmentManager?.let {
            // bundleOf accepts VideoRangeList only if a Bundle can store it, for example as
            // Parcelable or Serializable, and otherwise throws IllegalArgumentException.
            it.addFragment(
                MusicEditorFragment().apply {
                    arguments = bundleOf(
                        "EXTRA_VIDEO_RANGES" to videoRanges
                    )
                },
                "MusicEditorFragment",
                containerId,
                true
            )
        }
    }

}
