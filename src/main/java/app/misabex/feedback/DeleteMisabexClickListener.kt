/*
 * On dialog confirmation, removes the current feed item locally, then asks the view model to
 * delete it by the item's id.
 */
package app.misabex.feedback

import android.content.DialogInterface
import com.selrevel.refactor.misabex.feed.MisabexFeedFragment
import com.selrevel.refactor.misabex.item.MisabexItemFragment

class DeleteMisabexClickListener(private val itemFragment: MisabexItemFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Requires the item fragment to sit directly inside MisabexFeedFragment.
        val feedFragment = itemFragment.parentFragment as MisabexFeedFragment
        // With an adapter present, items and itemIds lose the same loveCount index so ids stay
        // aligned; a null adapter skips straight to the delete request.
        feedFragment.adapter?.let { misabexAdapter ->
            feedFragment.feedViewModel.loveCount.value!!.also { index ->
                misabexAdapter.items.removeAt(index)
                (misabexAdapter.itemIds as ArrayList<Int>).removeAt(index)
                misabexAdapter.notifyItemRemoved(index)
            }
        }
        itemFragment.feedViewModel.deleteMisabex(itemFragment.feedItemId.toString())
    }
}
