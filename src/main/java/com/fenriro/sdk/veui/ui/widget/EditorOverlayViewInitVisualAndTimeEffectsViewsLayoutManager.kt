/*
 * Horizontal, non-reversed layout manager that checks the owner's effectApplying flag on each call
 * and refuses horizontal scrolling while it is true.
 */
package com.fenriro.sdk.veui.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class EditorOverlayViewInitVisualAndTimeEffectsViewsLayoutManager(private val owner: EditorOverlayView, context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
{
    override fun canScrollHorizontally() = !owner.effectApplying

}
