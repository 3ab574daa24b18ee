package app.editor.listeners

import android.widget.SeekBar
import com.fenriro.sdk.veui.ui.widget.TimeLineEditorView

internal class SeekBarProgressListener(
    private val timeLineView: TimeLineEditorView
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set from code is ignored, so it never rewrites c_3.
        if (fromUser) {
            val scale = timeLineView.f_3
            // A zero f_3 keeps progress unchanged; otherwise progress 50 with f_3 2.0 gives 25.
            timeLineView.c_3 = if (scale != 0.0) (progress / scale).toInt() else progress

            // c_3 is updated even while hidden; only the callback is skipped.
            if (timeLineView.isShown) {
                timeLineView.actionCallback?.c(timeLineView.c_3)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (timeLineView.isShown) {
            timeLineView.actionCallback?.d()
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (timeLineView.isShown) {
            timeLineView.actionCallback?.e()
        }
    }

}
