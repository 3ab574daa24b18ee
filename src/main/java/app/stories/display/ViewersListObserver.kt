package app.stories.display

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrevel.model.Story
import com.selrevel.refactor.stories.view.StoryDisplayFragment
import r.u.g0

class ViewersListObserver(private val fragment: StoryDisplayFragment) : g0<Any> {
    override fun onChanged(stories: Any?) {
        if (stories != null) {
            stories as ArrayList<Story>
            // Later pages append to the existing adapter and notify just the new range: 10 viewers
            // plus 5 more notifies positions 10 to 14.
            if(fragment.storyController != null && fragment.displayViewModel.currentPage != 1) {
                val controller = fragment.binding.viewersList.adapter as ViewersAdapter
                val oldIndex = controller.viewers.size
                controller.viewers.addAll(stories)
                controller.notifyItemRangeInserted(oldIndex, stories.size)
            } else {
                // On the first page, or with no controller yet, a new adapter and layout manager
                // replace whatever the list showed.
                val imgLoader = t.l.a.b.c(fragment.context).g(fragment)
                fragment.storyController = ViewersAdapter(stories, imgLoader, fragment)
                fragment.binding.viewersList.layoutManager = LinearLayoutManager(fragment.activity,
                        LinearLayoutManager.VERTICAL,
                        false)
                fragment.binding.viewersList.adapter = fragment.storyController
            }
        } else {
            Log.e("ERROR", "Error getting viewers list")
        }
    }
}
