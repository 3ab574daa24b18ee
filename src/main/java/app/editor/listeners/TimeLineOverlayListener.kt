/*
 * Relays timeline events to the overlay's callback: seek position, seek start and end, and
 * thumbnail changes, sent as onThumbnailSelected. Each call does nothing while the callback is
 * null, and the aspect ratio then falls back to 1.25.
 */
package app.editor.listeners

import com.fenriro.sdk.veui.ui.widget.EditorOverlayView
import com.fenriro.sdk.veui.ui.widget.ThumbnailsView
import com.fenriro.sdk.veui.ui.widget.TimeLineEditorView

internal class TimeLineOverlayListener(
    private val overlayView: EditorOverlayView
) : TimeLineEditorView.TimeLineCallback {
    override fun getAspectRatio(): Float = overlayView.callback?.getAspectRatio() ?: 1.25f

    override fun onThumbParamsChanged(thumbParams: ThumbnailsView.ThumbParams) {
        overlayView.callback?.onThumbnailSelected(thumbParams)
    }

    override fun onSeek(position: Int) {
        overlayView.callback?.onSeek(position)
    }

    override fun onSeekStart() {
        overlayView.callback?.onSeekStart()
    }

    override fun onSeekEnd() {
        overlayView.callback?.onSeekEnd()
    }
}
