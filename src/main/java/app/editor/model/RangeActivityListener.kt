package app.editor.model

import androidx.appcompat.app.AppCompatActivity

import com.fenriro.sdk.ve.domain.VideoRangeList

import java.lang.ref.WeakReference

interface RangeActivityListener {
    /**
     * A WeakReference keeps the listener from holding the activity, which may already be cleared.
     */
    fun notifyRange(
        rangeIndex: Int,
        activity: WeakReference<AppCompatActivity>,
        videoRanges: VideoRangeList
    )
}
