package app.editor.listeners

import com.fenriro.sdk.veui.ui.widget.EditorOverlayView
import com.fenriro.sdk.veui.ui.widget.ThumbnailsView
import com.fenriro.sdk.veui.ui.widget.TimeLineEditorView

/**
 * Each method is a no-op, or returns the default, when overlayView.callback is null.
 */
internal class TimeLineOverlayListener(
    private val overlayView: EditorOverlayView
) : TimeLineEditorView.a {
    /**
     * Same 1.25f fallback as TimeLineCallbackAdapter.
     */
    override fun a(): Float = overlayView.callback?.a() ?: 1.25f

    override fun b(params: ThumbnailsView.b) {
        overlayView.callback?.b(params)
    }

    override fun c(position: Int) {
        overlayView.callback?.v0(position)
    }

    override fun d() {
        overlayView.callback?.C0()
    }

    override fun e() {
        overlayView.callback?.D0()
    }
}
