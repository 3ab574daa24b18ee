/*
 * Turns a feed item's id and type into a LiveData of interaction counts by asking the fragment's
 * discover view model to fill a fresh MutableLiveData.
 */
package app.discover.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selrevel.refactor.discover.discoverfeed.getPostInteractions
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel

class DiscoverInteractionsSource(private val fragment: DiscoverInternalsFragment) : PostInteractionsSource {
    override  fun getPostInteractions(id: String, type: String): LiveData<InteractionsModel> {
        // Every type except plus and misabex, livestream included, is queried as "post".
        val type2 = when(type){
            "plus"->"plus";
            "misabex"->"misabex";
            else->{"post"}
        };
        val interactions = MutableLiveData<InteractionsModel>()
        // id must be a decimal integer string, because toInt throws NumberFormatException
        // otherwise.
        fragment.discoverViewModel.getPostInteractions(id.toInt(), type2, interactions)
        return interactions
    }
}
