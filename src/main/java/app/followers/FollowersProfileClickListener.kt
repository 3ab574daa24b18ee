package app.followers

import android.os.Bundle
import androidx.navigation.findNavController
import com.selrevel.R
import com.selrevel.refactor.followers.FollowersFragment
import app.post.adapter.UserListAdapter

class FollowersProfileClickListener(private val fragment: FollowersFragment) :
    UserListAdapter.UserClickListener {

    override fun onUserClick(id: Int) {
        // Reset before leaving, so this list reloads from page 1 on return. Setting `hasMore` true
        // makes FollowersScrollListener allow loading again.
        fragment.viewModel.page = 1
        fragment.viewModel.hasMore = true

        val source = Bundle().apply {
            putInt("id", id)
            putString("source", "followers")
        }

        // `requireView` throws once the view is gone, so navigation is skipped then.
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
