/*
 * Shows the visual and time effects panel with an emptied adapter, then calls
 * animateActionViews(false) and disables board gestures and controls.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrevel.R

internal class ExpandVisualEffectsShow(
    private val overlayView: EditorOverlayView
) : () -> Unit {

    override fun invoke() {
        overlayView.findViewById<ConstraintLayout>(R.id.editorVisualAndTimeEffectsParentView).visibility =
            View.VISIBLE
        overlayView.visualEffectsAdapter.submitList(emptyList())
        // Forces a full rebind after the list is cleared, rather than relying on change detection.
        overlayView.visualEffectsAdapter.notifyDataSetChanged()
        overlayView.animateActionViews(false)
        overlayView.setBoardGesturesEnabled(false)
        overlayView.setControlsEnabled(false)
    }
}
