package app.stories.display

import android.view.MotionEvent
import android.view.View
import com.selrevel.refactor.stories.view.StoryDisplayFragment

/**
 * Implementation of [View.OnTouchListener] that toggles message input when a touch starts.
 *
 * @param fragment The StoryDisplayFragment that would display the stories.
 */
class StoryViewTouchListener(private val fragment: StoryDisplayFragment) : View.OnTouchListener {
    /**
     * With a null view, returning true consumes the event. Otherwise, the view's own onTouchEvent
     * result decides whether the touch is consumed.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // when a touch starts, toggle message input
        if (event?.action == MotionEvent.ACTION_DOWN) fragment.toggleMessageInput(true)

        // let the view handle the touch; true when there is no view
        return v?.onTouchEvent(event) ?: true
    }
}
