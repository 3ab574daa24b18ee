/*
 * Opens the tapped user's profile, passing the id and a "following" source tag, after resetting
 * the list's paging state.
 */
package app.following

import android.os.Bundle
import androidx.navigation.findNavController
import com.selrevel.R
import com.selrevel.refactor.following.FollowingFragment
import app.post.adapter.FollowerListAdapter

class FollowingProfileClickListener(private val fragment: FollowingFragment) :
    FollowerListAdapter.FollowerClickListener {

    override fun onFollowerClick(id: Int) {
        // Blocked true makes FollowingScrollListener report not loading, so paging restarts from
        // page 1 when the list is shown again.
        fragment.viewModel.page = 1
        fragment.viewModel.blocked = true

        val source = Bundle().apply {
            putInt("id", id)
            putString("source", "following")
        }

        // requireView throws when the fragment has no view, so navigation is skipped in that case.
        if(fragment.view != null)
            fragment.requireView().findNavController()
                .navigate(
                    R.id.action_global_navigation_profile,
                    source,
                    null,
                    null
                )
    }

}
