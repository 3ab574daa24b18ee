package app.editor.listeners

import android.widget.SeekBar
import com.fenriro.sdk.veui.ui.widget.TimeLineEditorView

internal class SeekBarProgressListener(
    private val timeLineView: TimeLineEditorView
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set from code is ignored, so it never rewrites progressPosition.
        if (fromUser) {
            val scale = timeLineView.pixelsPerUnit
            // A zero scale keeps progress unchanged; otherwise progress 50 with a scale of 2.0 gives 25.
            timeLineView.progressPosition = if (scale != 0.0) (progress / scale).toInt() else progress

            // progressPosition is updated even while hidden; only the callback is skipped.
            if (timeLineView.isShown) {
                timeLineView.actionCallback?.onSeek(timeLineView.progressPosition)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (timeLineView.isShown) {
            timeLineView.actionCallback?.onSeekStart()
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (timeLineView.isShown) {
            timeLineView.actionCallback?.onSeekEnd()
        }
    }

}
