/*
 * Makes the color effects panel visible, calls animateActionViews(false), and disables board
 * gestures and controls; ExpandColorEffectsEnd restores controls and CollapseColorEffectsEnd
 * restores both.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View
import android.widget.LinearLayout
import com.selrevel.R

internal class ExpandColorEffectsShow(
    private val overlayView: EditorOverlayView
) : () -> Unit {

    override fun invoke() {
        overlayView.findViewById<LinearLayout>(R.id.editorColorEffectsParentView).visibility =
            View.VISIBLE
        overlayView.animateActionViews(false)
        overlayView.setBoardGesturesEnabled(false)
        overlayView.setControlsEnabled(false)
    }
}
