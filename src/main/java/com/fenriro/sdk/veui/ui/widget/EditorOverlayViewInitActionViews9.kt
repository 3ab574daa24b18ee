/*
 * Click handler that ignores the tapped view and hides the owner's editorConfigViewerParentView
 * with GONE, so it no longer takes layout space.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View
import android.widget.LinearLayout
import com.selrevel.R
import kotlin.jvm.internal.Lambda

class EditorOverlayViewInitActionViews9(private val owner: EditorOverlayView) : Lambda<Unit>(1), (View) -> Unit
{

    override fun invoke(it: View)
    {
        owner.findViewById<LinearLayout>(R.id.editorConfigViewerParentView).visibility = View.GONE
    }
}
