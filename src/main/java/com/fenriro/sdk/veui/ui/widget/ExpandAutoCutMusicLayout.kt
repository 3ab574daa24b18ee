/*
 * Asks the surface parent view for a new layout pass and a redraw, looking it up by id for each
 * call, then re-enables the overlay's controls.
 */
package com.fenriro.sdk.veui.ui.widget

import android.widget.FrameLayout
import com.selrevel.R

internal class ExpandAutoCutMusicLayout(
    private val overlayView: EditorOverlayView
) : () -> Unit {

    override fun invoke() {
        overlayView.findViewById<FrameLayout>(R.id.editorSurfaceParentView).requestLayout()
        overlayView.findViewById<FrameLayout>(R.id.editorSurfaceParentView).invalidate()
        overlayView.setControlsEnabled(true)
    }
}
