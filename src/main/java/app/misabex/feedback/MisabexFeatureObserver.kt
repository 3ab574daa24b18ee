/*
 * Handles the result of featuring an item. On success it stores the updated item in the item view
 * model and mirrors its actions into the parent feed, then shows a toast either way.
 */
package app.misabex.feedback

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.selrevel.R
import com.selrevel.refactor.misabex.feed.MisabexFeedFragment
import com.selrevel.refactor.misabex.item.MisabexItemFragment
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel

class MisabexFeatureObserver(private val itemFragment: MisabexItemFragment) : Observer<Any?> {

    /**
     * The success path needs the parent fragment to be MisabexFeedFragment.
     */
    override fun onChanged(t: Any?) {
        (t as Pair<*, *>).also {
            // Expects a Pair of success flag and updated MisabexItemModel; only success updates the
            // item and feed actions.
            if (t.first as Boolean) {
                (itemFragment.itemViewModel.misabexItem as MutableLiveData<Any?>).value = t.second

                (itemFragment.parentFragment as MisabexFeedFragment).syncActionsFrom(t.second as MisabexItemModel)

            }

            // The same flag picks the success or error text, so the toast appears on both
            // outcomes.
            Toast.makeText(
                itemFragment.requireContext(), if (t.first as Boolean)
                    itemFragment.context?.getString(R.string.misabex_success_feature)
                else
                    itemFragment.context?.getString(R.string.misabex_error_message),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

}
