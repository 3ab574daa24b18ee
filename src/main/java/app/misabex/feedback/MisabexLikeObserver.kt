/*
 * Handles a like result: success updates the item, syncs the feed's actions and moves to the next
 * index, while failure only shows an error toast.
 */
package app.misabex.feedback

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.selrevel.R
import com.selrevel.refactor.misabex.feed.MisabexFeedFragment
import com.selrevel.refactor.misabex.item.MisabexItemFragment
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel

class MisabexLikeObserver(private val itemFragment: MisabexItemFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        (t as Pair<*, *>).also {
            if (t.first as Boolean) {
                (itemFragment.itemViewModel.misabexItem as MutableLiveData<Any?>).value = t.second

                (itemFragment.parentFragment as MisabexFeedFragment).syncActionsFrom(t.second as MisabexItemModel)

                (itemFragment.parentFragment as MisabexFeedFragment).feedViewModel.apply {
                    // Asks to select the index after the current one, e.g. page 3 yields 4;
                    // nothing happens when the callback is null.
                    onIndexSelected?.invoke(loveCount.value!!.plus(1))
                }

            } else Toast.makeText(
                itemFragment.requireContext(),
                itemFragment.context?.getString(R.string.misabex_error_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
