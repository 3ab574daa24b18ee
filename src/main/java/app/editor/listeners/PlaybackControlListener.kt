package app.editor.listeners

import com.fenriro.sdk.veui.ui.PlaybackControllerView
import com.fenriro.sdk.veui.ui.widget.EditorOverlayView

internal class PlaybackControlListener(
    private val overlayView: EditorOverlayView
) : PlaybackControllerView.a {

    override fun a() {
        overlayView.g()
    }

    override fun cancel() {
        // While h_2 is set cancel does nothing, and a null g is also a no-op.
        if (!overlayView.h_2) {
            overlayView.g?.s0()
        }
    }

    override fun b() {
        overlayView.callback?.F0()
    }

}
