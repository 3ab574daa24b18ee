package app.editor.listeners

import com.fenriro.sdk.veui.ui.widget.ThumbnailsView
import com.fenriro.sdk.veui.ui.widget.TimeLineEditorView

internal class TimeLineCallbackAdapter(private val timeLineView: TimeLineEditorView) :
    ThumbnailsView.a {

    /**
     * Falls back to 1.25f when the timeline has no actionCallback.
     */
    override fun a(): Float = timeLineView.actionCallback?.a() ?: 1.25f

    override fun b(params: ThumbnailsView.b) {
        // Without an actionCallback the params are dropped.
        timeLineView.actionCallback?.b(params)
    }

}
