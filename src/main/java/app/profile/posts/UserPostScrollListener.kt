/*
 * When the post list's scroll state changes while it cannot scroll further, requests more posts
 * with getPosts(false) and observes them with UserPostsObserver on the fragment's view lifecycle.
 */
package app.profile.posts

import androidx.recyclerview.widget.RecyclerView
import com.selrevel.refactor.selrevel.profile.userpost.UserPostFragment

class UserPostScrollListener(private val fragment: UserPostFragment) : RecyclerView.OnScrollListener() {


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Reached the bottom: load the next posts.
        if (!recyclerView.canScrollVertically(0)) {
            val data = fragment.viewModel.getPosts(false)
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            data.observe(viewLifecycleOwner, UserPostsObserver(fragment))
        }
    }


}
