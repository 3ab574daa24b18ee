/*
 * Reacts only to the view stored in touchedView, which callers must set before the touch starts.
 * Each event is copied into lastEvent. A MOVE starts a repeat chain that keeps calling onDragMove
 * every 30 ms with the latest event, even while the finger is still. UP or CANCEL ends the drag
 * and clears touchedView, which stops further handling.
 */
package app.editor.listeners.timeline

import android.os.Handler
import android.view.MotionEvent
import android.view.View

/**
 * Stateful touch listener that tracks the current dragging state and repeats drag move events while the touch is held.
 */
class TimelineDragTouchListener(
    val callback: DragCallback
) : View.OnTouchListener {

    /**
     * The no-argument Handler binds to the looper of the thread that builds this listener, so
     * repeats run on that thread.
     */
    private val handler = Handler()
    var touchedView: View? = null
    private var lastEvent: MotionEvent? = null


    inner class DragRepeatRunnable : Runnable {
        override fun run() {
            // The chain stops on its own once the stored event is no longer a MOVE or touchedView
            // has been cleared by UP or CANCEL.
            val event = lastEvent ?: return
            val changeView = touchedView ?: return
            if (event.actionMasked != MotionEvent.ACTION_MOVE) {
                return
            }
            callback.onDragMove(changeView, event.x, event.y, event.rawX, event.rawY)
            // Clearing all pending posts before reposting keeps only one repeat chain alive at a
            // time.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(
                DragRepeatRunnable(),
                30L
            )
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (view != touchedView) {
            return false
        }
        // The framework may reuse the event after dispatch, so a copy is kept and the previous
        // copy is recycled.
        lastEvent?.recycle()
        lastEvent = MotionEvent.obtain(event)
        val action = event.actionMasked
        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (hasTouchedView) {
                    callback.onDragEnd(view, event.rawY)
                }
                touchedView = null
            }
            MotionEvent.ACTION_MOVE -> {
                // Every new MOVE replaces the pending repeat and runs one at once, so the 30 ms
                // timer restarts from the latest real move.
                handler.removeCallbacksAndMessages(null)
                handler.post(
                    DragRepeatRunnable()
                )
            }
            else -> {
                // Other actions such as DOWN are consumed only while a view is being tracked.
                return hasTouchedView
            }
        }
        return true
    }

    private val hasTouchedView: Boolean get() = touchedView != null

    interface DragCallback {
        fun onDragStart(view: View)
        fun onDragMove(view: View, x: Float, y: Float, rawX: Float, rawY: Float)
        fun onDragEnd(view: View, rawY: Float)
    }

}
