/*
 * Hides the auto-cut music panel with INVISIBLE, so it keeps its layout space, then re-enables the
 * board gestures and controls that ExpandAutoCutMusicShow turned off.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View
import android.widget.FrameLayout
import com.selrevel.R

internal class CollapseAutoCutMusicHide(
    private val overlayView: EditorOverlayView
) : () -> Unit {

    override fun invoke() {
        overlayView.findViewById<FrameLayout>(R.id.editorAutoCutMusicParentView)
            .visibility = View.INVISIBLE
        overlayView.setBoardGesturesEnabled(true)
        overlayView.setControlsEnabled(true)
    }
}
