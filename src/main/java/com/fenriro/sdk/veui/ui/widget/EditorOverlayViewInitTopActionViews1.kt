/*
 * Click handler that forwards a tap to the owner's callback as onTextTapped, and does nothing
 * while no callback is set.
 */
package com.fenriro.sdk.veui.ui.widget

import android.view.View
import kotlin.jvm.internal.Lambda

class EditorOverlayViewInitTopActionViews1(private val owner: EditorOverlayView) : Lambda<Unit>(1), (View) -> Unit
{
    override fun invoke(it: View)
    {
        owner.callback?.onTextTapped()
    }

}
