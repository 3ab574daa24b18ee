package app.stories.display

import android.view.MotionEvent
import android.view.View
import com.selrevel.refactor.stories.view.StoryDisplayFragment

/**
 * Opens message input on every press, then still passes the event on so the touched view keeps its
 * normal behaviour.
 */
class StoryMessageTouchListener(private val fragment: StoryDisplayFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // when a touch starts, toggle message input
        if (event?.action == MotionEvent.ACTION_DOWN) fragment.toggleMessageInput(true)

        // let the view handle the touch; true when there is no view
        return v?.onTouchEvent(event) ?: true
    }
}
