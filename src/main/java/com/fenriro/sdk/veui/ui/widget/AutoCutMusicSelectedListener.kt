/*
 * Forwards the selected track, with its state, unchanged to the overlay callback's
 * onMusicSelected; when no callback is set, the selection is dropped.
 */
package com.fenriro.sdk.veui.ui.widget

import app.autocut.dialog.AutoCutTrackWithState

internal class AutoCutMusicSelectedListener(
    private val overlayView: EditorOverlayView
) : (autoCutTrack: AutoCutTrackWithState) -> Unit {

    override fun invoke(autoCutTrack: AutoCutTrackWithState) {
        overlayView.callback?.onMusicSelected(autoCutTrack)
    }
}
