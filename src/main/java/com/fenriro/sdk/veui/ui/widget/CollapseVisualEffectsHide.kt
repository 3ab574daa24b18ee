/*
 * Hides the visual and time effects panel with INVISIBLE, so it keeps its layout space, then
 * re-enables the board gestures and controls that ExpandVisualEffectsShow disabled.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrevel.R

internal class CollapseVisualEffectsHide(
    private val overlayView: EditorOverlayView
) : () -> Unit {

    override fun invoke() {
        overlayView.findViewById<ConstraintLayout>(R.id.editorVisualAndTimeEffectsParentView).visibility =
            View.INVISIBLE
        overlayView.setBoardGesturesEnabled(true)
        overlayView.setControlsEnabled(true)
    }
}
