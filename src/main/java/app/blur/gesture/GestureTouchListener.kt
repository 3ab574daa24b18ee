/*
 * Tracks the press state of a view and throttles its moves. Each ACTION_MOVE cancels any queued
 * task and posts a MoveTask. That task sends the latest copied event to onMove and then posts
 * itself again every 30 ms, for as long as the press lasts and the last event is a move.
 */
package app.blur.gesture

import android.annotation.SuppressLint
import android.os.Handler
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(private val callback: Callback) : View.OnTouchListener {

    private inner class MoveTask : Runnable {
        override
        fun run() {
            // Stops on release, or when the last event is not a move.
            val event = lastEvent ?: return
            if (isPressed.not()) return
            if (event.actionMasked != MotionEvent.ACTION_MOVE) return
            callback.onMove(event.x, event.y, event.rawX, event.rawY)

            // Clearing first leaves at most one task queued.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(MoveTask(), 30)
        }
    }

    /**
     * Bound to the Looper of the thread that creates the listener.
     */
    private val handler = Handler()
    private var lastEvent: MotionEvent? = null

    var isPressed: Boolean = false
        private set

    @SuppressLint("ClickableViewAccessibility")
    override
    fun onTouch(v: View, event: MotionEvent): Boolean {
        lastEvent?.recycle()
        // Copies the event, because the framework reuses the original after dispatch. The previous
        // copy is recycled.
        lastEvent = MotionEvent.obtain(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                callback.onStart()
            }


            MotionEvent.ACTION_MOVE -> {
                handler.removeCallbacksAndMessages(null)
                handler.post(MoveTask())
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                callback.onEnd()
            }

            else -> {}
        }

        // Returns true so the listener receives the rest of the gesture.
        return true
    }

    interface Callback {
        fun onStart()
        fun onEnd()
        fun onMove(eventX: Float, eventY: Float, rawX: Float, rawY: Float)
    }
}
