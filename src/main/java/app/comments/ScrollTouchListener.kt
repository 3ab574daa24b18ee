package app.comments

import android.view.MotionEvent
import android.view.View

/**
 * Lets the comment list take its own touches inside the fragment's scroll view; the touch is not consumed.
 */
object ScrollTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
