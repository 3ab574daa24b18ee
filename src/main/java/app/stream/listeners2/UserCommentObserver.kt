/*
 * Observes comment authors and, once both the pending comment and its user are set in the view
 * model, passes the pair to the comments adapter's addComment. The emitted user is not used
 * directly, because both values are reread from the view model.
 */
package app.stream.listeners2

import androidx.lifecycle.Observer
import app.live.adapters.LiveCommentsAdapter
import com.selrevel.core.models.User
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment

class UserCommentObserver(
    private val fragment: ViewPagerStreamViewItemFragment
) : Observer<User> {

    override fun onChanged(user: User) {
        // Only add once both the comment and its author are available
        if (fragment.viewModel.commentData.value == null
            || fragment.viewModel.commentUser.value == null
        ) return

        val adapter = fragment.binding
            .sectionTwo
            .recycler
            .adapter as LiveCommentsAdapter
        // The guard above ensures both values were non-null, so the assertions rely on them
        // staying set.
        val comment = fragment.viewModel.commentData.value!!
        val commenter = fragment.viewModel.commentUser.value!!
        adapter.addComment(comment, commenter)
    }
}
