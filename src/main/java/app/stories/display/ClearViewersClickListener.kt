package app.stories.display

import android.view.View
import com.selrevel.refactor.stories.view.StoryDisplayFragment

class ClearViewersClickListener(val fragment: StoryDisplayFragment): View.OnClickListener {
    override fun onClick(v: View) {
        // Hides the sidebar and empties its list, then resumes the paused story.
        fragment.binding.sidebarLayout.visibility = View.GONE
        val viewerAdapter = fragment.binding.viewersList.adapter as ViewersAdapter
        viewerAdapter.viewers.clear()
        viewerAdapter.notifyDataSetChanged()
        fragment.storiesManager.resume()
    }

}
