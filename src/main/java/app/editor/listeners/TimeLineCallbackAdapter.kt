/*
 * Passes thumbnail requests from the thumbnails view to the timeline's action callback, answering
 * an aspect ratio of 1.25 when that callback is null.
 */
package app.editor.listeners

import com.fenriro.sdk.veui.ui.widget.ThumbnailsView
import com.fenriro.sdk.veui.ui.widget.TimeLineEditorView

internal class TimeLineCallbackAdapter(private val timeLineView: TimeLineEditorView) :
    ThumbnailsView.ThumbnailsCallback {

    override fun getAspectRatio(): Float = timeLineView.actionCallback?.getAspectRatio() ?: 1.25f

    override fun onThumbParamsChanged(params: ThumbnailsView.ThumbParams) {
        timeLineView.actionCallback?.onThumbParamsChanged(params)
    }

}
