/*
 * Touches that no child handles reach onTouchEvent, which hands each one to the single listener,
 * if set, and returns true so the rest of the gesture keeps arriving here.
 */
package com.fenriro.sdk.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Consumes all touch events and forwards them to the listener
 */
class CustomFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var motionEventListener: ((MotionEvent) -> Unit)? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        motionEventListener?.invoke(event)
        return true
    }

    /**
     * Replaces any earlier listener.
     */
    fun setMotionEventListener(listener: (MotionEvent) -> Unit) {
        motionEventListener = listener
    }
}
