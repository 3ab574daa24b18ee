/*
 * A FrameLayout that hands touch events reaching its own onTouchEvent to one optional listener.
 */
package com.fenriro.android.sdk.ve.timeline.captions

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class CustomFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private var motionEventListener: ((MotionEvent) -> Unit)? = null

    // Передаёт событие слушателю и всегда поглощает его
    override fun onTouchEvent(event: MotionEvent): Boolean {
        motionEventListener?.invoke(event)
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view.
        return true
    }

    fun setMotionEventListener(listener: (MotionEvent) -> Unit) {
        // Only one listener is held; a new one replaces the old.
        motionEventListener = listener
    }
}
