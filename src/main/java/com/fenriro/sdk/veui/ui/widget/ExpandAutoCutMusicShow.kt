/*
 * Makes the auto-cut music panel visible, calls animateActionViews(false), and disables board
 * gestures and controls until CollapseAutoCutMusicHide turns them back on.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View
import android.widget.FrameLayout
import com.selrevel.R

internal class ExpandAutoCutMusicShow(
    private val overlayView: EditorOverlayView
) : () -> Unit {

    override fun invoke() {
        overlayView.findViewById<FrameLayout>(R.id.editorAutoCutMusicParentView).visibility =
            View.VISIBLE
        overlayView.animateActionViews(false)
        overlayView.setBoardGesturesEnabled(false)
        overlayView.setControlsEnabled(false)
    }
}
