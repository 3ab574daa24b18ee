/*
 * Carries the four arguments for the discover-to-search-post navigation action. Each read of
 * arguments builds a new Bundle under the keys postId, filterId, backToSearch and userPostId, and
 * actionId names the matching nav action.
 */
package app.discover.feed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R

data class ActionDiscoverFragmentToSearchPostFragment(
    val postId: String,
    val filterId: String,
    val backToSearch: Boolean,
    val userPostId: String
) : NavDirections {

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("postId", postId)
        bundle.putString("filterId", filterId)
        bundle.putBoolean("backToSearch", backToSearch)
        bundle.putString("userPostId", userPostId)
        return bundle
    }

    override val actionId: Int get() = R.id.action_discoverFragment_to_searchPostFragment
}
