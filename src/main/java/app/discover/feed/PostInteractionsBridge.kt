/*
 * Serves DiscoverHost requests from the discover home fragment. Interactions are fetched through
 * the home view model into a new MutableLiveData, and the host activity is the fragment's own.
 */
package app.discover.feed

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.discover.feed2.DiscoverHost
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel

internal class PostInteractionsBridge(private val fragment: DiscoverHomeContentFragment) :
    DiscoverHost {
    override fun getInteractionsLiveData(
        id: String,
        type: String
    ): LiveData<InteractionsModel> {
        // Anything other than plus or misabex is requested as a regular post
        val postsType = when (type) {
            "plus" -> type
            "misabex" -> type
            else -> "post"
        }

        val interactions = MutableLiveData<InteractionsModel>()
        // Integer.parseInt throws NumberFormatException for a non-numeric id such as "12a", before
        // any request is made.
        fragment.homeViewModel.getPostInteractions(Integer.parseInt(id), postsType, interactions)
        return interactions
    }

    override fun getHostActivity(): AppCompatActivity {
        // Throws if the fragment is detached or if its activity is not an AppCompatActivity.
        return fragment.requireActivity() as AppCompatActivity
    }
}
