/*
 * On click, looks up editorConfigViewerParentView by id and makes it visible, with no state change
 * or callback.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View
import android.widget.LinearLayout
import com.selrevel.R

internal class ActionViewClick8(
    private val overlayView: EditorOverlayView
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        overlayView.findViewById<LinearLayout>(R.id.editorConfigViewerParentView).visibility =
            View.VISIBLE
    }
}
