package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Hands a touch on a panel to the panel's own touch handling and keeps it there, so it doesn't fall
 * through to the view behind the panel (the text style sheet hands those on to the editor).
 */
class ForwardTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.onTouchEvent(event)
        return true
    }
}
