/*
 * Sends the typed text as a new post or reply through the fragment's view model, then resets the
 * screen: it scrolls the list to the top, empties the input, hides the keyboard and the reply bar,
 * and sets the reply target back to 0. The reply flag must be read before that reset.
 */
package app.comments

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.selrevel.refactor.comments.CommentsFragment

class CommentSubmitListener(
    private val fragment: CommentsFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val commentsViewModel = fragment.commentsViewModel
        val postId = fragment.commentId
        val text = fragment.binding.searchInput.text.toString()
        // A reply target is set while the reply bar shows; the listener clears it below.
        commentsViewModel.makePost(postId, text, commentsViewModel.replyTargetIdLiveData.value != 0)
        fragment.binding.resultList.smoothScrollToPosition(0)
        fragment.binding.searchInput.text.clear()
        val imm = fragment.requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view1 = fragment.requireActivity().currentFocus
        imm.hideSoftInputFromWindow(view1?.windowToken, 0)
        fragment.binding.historyContainer.visibility = View.GONE
        // This reset has to come after makePost, because makePost's reply flag is read from this
        // value.
        fragment.commentsViewModel.replyTargetIdLiveData.value = 0
    }
}
