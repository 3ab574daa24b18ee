/*
 * When built with visible false, makes every view from owner.getActionViewsOf() INVISIBLE, which
 * keeps their layout space. When built with true, it does nothing.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View
import kotlin.jvm.internal.Lambda

class EditorOverlayViewShowActionsHiddenLambda(private val visible: Boolean,private val owner: EditorOverlayView) : Lambda<Unit>(0), () -> Unit
{

    override fun invoke()
    {
        if (!visible)
        {
            owner.getActionViewsOf().forEach { it.visibility = View.INVISIBLE }
        }
    }

}
