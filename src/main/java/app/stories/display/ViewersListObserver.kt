/*
 * Fills the story viewers list from an observed list. A later page is appended to the existing
 * adapter. The first page, or a page that arrives before any adapter exists, builds a new adapter
 * with a Glide image loader and a vertical layout. A null list only logs an error.
 */
package app.stories.display

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.selrevel.datasource.api.data.story.interactions.StoriesInteraction
import com.selrevel.refactor.stories.view.StoryDisplayFragment

class ViewersListObserver(private val fragment: StoryDisplayFragment) : Observer<ArrayList<StoriesInteraction>?> {
    override fun onChanged(stories: ArrayList<StoriesInteraction>?) {
        if (stories != null) {
            // Page 1 always rebuilds the adapter, which replaces any rows already shown.
            if(fragment.storyViewersAdapter != null && fragment.displayViewModel.viewersPage != 1) {
                val controller = fragment.binding.storiesViewersRecycler.adapter as StoryViewersAdapter
                // The old size is where the insert starts: 20 shown rows plus 10 new ones notify
                // positions 20 to 29.
                val oldIndex = controller.dataSet.size
                controller.dataSet.addAll(stories)
                controller.notifyItemRangeInserted(oldIndex, stories.size)
            } else {
                val imgLoader = Glide.with(fragment)
                fragment.storyViewersAdapter = StoryViewersAdapter(stories, imgLoader, fragment)
                fragment.binding.storiesViewersRecycler.layoutManager = LinearLayoutManager(fragment.activity,
                        LinearLayoutManager.VERTICAL,
                        false)
                fragment.binding.storiesViewersRecycler.adapter = fragment.storyViewersAdapter
            }
        } else {
            Log.e("ERROR", "Error getting viewers list")
        }
    }
}
