/*
 * Routes play, cancel and done presses from the playback controller to the overlay: play goes to
 * its callback, cancel asks for a close, and done closes the current editor.
 */
package app.editor.listeners

import com.fenriro.sdk.veui.ui.PlaybackControllerView
import com.fenriro.sdk.veui.ui.widget.EditorOverlayView

internal class PlaybackControlListener(
    private val overlayView: EditorOverlayView
) : PlaybackControllerView.Callback {

    override fun onPlayClicked() {
        overlayView.callback?.onPlayClicked()
    }

    override fun cancel() {
        // While an effect is being applied cancel does nothing.
        if (!overlayView.effectApplying) {
            overlayView.handleCloseRequest()
        }
    }

    override fun onDoneClicked() {
        overlayView.closeCurrentEditor()
    }
}
