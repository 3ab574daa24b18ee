/*
 * Adapts a StoryTouchListener built on the activity and exposes the StoryDisplayFragment as
 * fragment, adding no behaviour of its own.
 */
package app.stories.display

import androidx.fragment.app.FragmentActivity
import app.stories.StoryTouchListener
import com.selrevel.refactor.stories.view.StoryDisplayFragment

internal class StoryGestureDetector(
    val fragment: StoryDisplayFragment,
    activity: FragmentActivity
) : StoryTouchListener(activity) {


}
