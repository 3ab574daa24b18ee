/*
 * Gives video rows an interaction LiveData looked up by content id and type, and the activity that
 * serves as its lifecycle owner.
 */
package app.discover.feed2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel

interface DiscoverHost {
  fun getInteractionsLiveData(contentId: String, type: String): LiveData<InteractionsModel>
  fun getHostActivity(): AppCompatActivity
}
