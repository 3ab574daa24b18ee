/*
 * Implements the profile tabs callback by reaching straight into ProfileFragment's binding and
 * view model. addPosts turns raw post data into feed posts stamped with the profile owner's
 * avatar, name and flags. It then installs a fresh FeedAdapter, hides the profile content, shows
 * the posts list and sets postsLoaded to true; clearPosts sets postsLoaded back to false. One
 * ProfileScrollListener is held in scrollListener and replaced on each load. The remaining
 * callbacks forward to the subscribe button, the tab cache and the unlock alert.
 */
package app.profile

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.chat.listeners.JsonParser
import app.post.adapter.FeedAdapter
import app.post.mapper.PostMapper
import app.profile.tabs.ProfileTabsCallback
import com.selrevel.datasource.api.data.profile.UserPostData
import com.selrevel.model.ProfileTabsData
import com.selrevel.refactor.profile.ProfileFragment

class ProfilePostsListener(val profileFragment: ProfileFragment) : ProfileTabsCallback {

    private var scrollListener: ProfileScrollListener? = null

    override fun onRetry() {
        // A locked episode's subscribe (SyvoViaFragment.onFinish) replays a tap on the profile's
        // subscribe button, so it follows the same path as a user tap.
        profileFragment.binding.buttonSubscribe.performClick()
    }

    override val tabs: HashMap<String, Pair<Int, ProfileTabsData>>
        get() = profileFragment.profileViewModel.tabsCache

    // postsLoaded false brings the profile content back in place of the list (LoadingVisibilityObserver).
    override fun clearPosts() {
        profileFragment.profileViewModel.postsLoaded.value = false
    }

    override fun addPosts(userPostsData: ArrayList<UserPostData>, position: Int) {
        val postsList =
            userPostsData.map {
                // Each post gets the profile owner's avatar, name, verified and investor flags
                // from the fragment, not from the post data itself.
                PostMapper.buildPost(
                    userDataPost = it,
                    avatar = profileFragment.userAvatar,
                    name = profileFragment.userName,
                    isVerified = profileFragment.isVerified,
                    isInvestor = profileFragment.isInvestor
                )
            }

        profileFragment.binding.mainContent.visibility = View.GONE
        // Each call builds a new adapter and sets it as the fragment's postAdapter, so the list
        // shows only the posts from this call.
        profileFragment.postAdapter = FeedAdapter(profileFragment.activity as AppCompatActivity)
        profileFragment.postAdapter!!.actionsListener = profileFragment
        profileFragment.postAdapter!!.posts.clear()
        profileFragment.postAdapter!!.posts.addAll(postsList)
        profileFragment.postAdapter!!.notifyDataSetChanged()
        with(profileFragment.binding.posts) {
            this.visibility = View.VISIBLE
            adapter = profileFragment.postAdapter
            profileFragment.profileViewModel.postsLoaded.value = true
            // The previous listener is removed before a new one is added. Without this, every
            // addPosts call would stack another listener and onScrolled would run once per load.
            scrollListener?.let { profileFragment.binding.posts.removeOnScrollListener(it) }
            scrollListener = ProfileScrollListener(profileFragment)
            profileFragment.binding.posts.addOnScrollListener(scrollListener!!)
            // The list scrolls to the position the caller passes in, after the adapter is
            // attached.
            scrollToPosition(position)
        }

    }

    override fun getSelectedTab(): Int {
        val metrics = profileFragment.resources.displayMetrics
        // The result is a height in dp, not a tab index: screen height minus the appbar and
        // toolbar heights, minus 72. For example, if the three conversions give 640, 200 and 56,
        // the result is 640 - 200 - 56 - 72 = 312. measuredHeight is 0 before layout, so an early
        // call subtracts nothing for those views.
        return JsonParser.pxToDp(profileFragment, metrics.heightPixels) - JsonParser.pxToDp(profileFragment, profileFragment.binding.appbar.measuredHeight) - JsonParser.pxToDp(profileFragment, profileFragment.binding.profileToolbar.container.measuredHeight) - 72
    }

    override fun onTabScrolled(position: Int, offset: Int) {
        // position is passed on as the post id and offset as the current page.
        profileFragment.displayUnlockAlert(
            id = profileFragment.userId,
            userName = profileFragment.currentUserName,
            userAvatar = profileFragment.userAvatar,
            postId = position,
            currentPage = offset,
            type = "fbplus"
        )
    }
}
