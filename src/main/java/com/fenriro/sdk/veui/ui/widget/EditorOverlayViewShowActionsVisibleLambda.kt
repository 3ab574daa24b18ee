/*
 * When built with visible true, makes every view from owner.getActionViewsOf() VISIBLE. When built
 * with false, it does nothing.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View
import kotlin.jvm.internal.Lambda

class EditorOverlayViewShowActionsVisibleLambda(private val visible: Boolean, private val owner: EditorOverlayView) : Lambda<Unit>(0), () -> Unit
{

    override fun invoke()
    {
        if (visible)
        {
            owner.getActionViewsOf().forEach { it.visibility = View.VISIBLE }
        }
    }
}
