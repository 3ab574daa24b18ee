/*
 * Closes the story viewers panel on click: hides it, empties and refreshes the viewers list, then
 * resumes story playback.
 */
package app.stories.display

import android.view.View
import com.selrevel.refactor.stories.view.StoryDisplayFragment

class ClearViewersClickListener(val fragment: StoryDisplayFragment): View.OnClickListener {
    override fun onClick(v: View) {
        fragment.binding.storiesViewersView.visibility = View.GONE
        // The cast throws if the recycler holds another adapter type.
        val viewerAdapter = fragment.binding.storiesViewersRecycler.adapter as StoryViewersAdapter
        viewerAdapter.dataSet.clear()
        viewerAdapter.notifyDataSetChanged()
        fragment.storiesManager.resume()
    }

}
