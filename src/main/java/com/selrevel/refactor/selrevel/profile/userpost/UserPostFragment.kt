/*
 * Shows one user's posts, or their exclusive posts, in a three-column grid inside a profile tab,
 * with shimmer placeholders and empty-state panels driven by the view model's live data. Setup is
 * split in two: onCreateView inflates the binding and wires the empty-state and shimmer handlers,
 * while updateState fills the view model, builds the adapter and either starts loading posts or
 * publishes an empty-state code. updateState needs both the view and the tab data from
 * onTabsReady, and the two AtomicBoolean flags make it run from whichever of those events comes
 * second. Posts reported through onPostsLoaded are passed on to the tabs callback.
 */
package com.selrevel.refactor.selrevel.profile.userpost

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserPostBinding
import app.misabex.callback.ProfileActions
import app.misabex.callback.ProfileBinder
import app.profile.posts.UserPostScrollListener
import app.profile.posts.UserPostsAppendObserver
import app.profile.posts.UserPostsCallback
import app.profile.posts.UserPostTag
import app.misabex.source.MisabexSource
import app.post.adapter.UserPostAdapter
import app.profile.tabs.ProfileTabsCallback
import app.chat.listeners.JsonParser
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.datasource.api.data.profile.UserPostData
import com.selrevel.model.ProfileViewStates
import com.selrevel.refactor.selrevel.profile.handler.EmptiesStatesHandlerImp
import com.selrevel.refactor.selrevel.profile.shimmer.ShimmerHandlerImp
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.aldatro.AldaTroActivity
import java.util.concurrent.atomic.AtomicBoolean

class UserPostFragment : Hilt_UserPostFragment(), UserPostsCallback,
    ProfileBinder, UserPostTag {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: UserPostBinding
    /**
     * Only assigned inside updateState, so it stays uninitialised until both the view and the tabs
     * are ready.
     */
    lateinit var adapter: UserPostAdapter

    /**
     * Null until onTabsReady; while null, post counts fall back to 0, the empty-state height uses
     * its default and loaded posts are dropped.
     */
    private var tabsCallbacks: ProfileTabsCallback? = null

    private val emptiesHandler = EmptiesStatesHandlerImp()
    private val shimmerHandler = ShimmerHandlerImp("TABS_POSTS")

    /**
     * The id sent to the view model comes from the "EXTRA_POSITION" argument that newInstance
     * fills from its position parameter; it is 0 when the fragment has no arguments.
     */
    private val userIdToSend: Int by lazy {
        arguments?.getInt("EXTRA_POSITION") ?: 0
    }

    private val userName: String by lazy {
        arguments?.getString("EXTRA_USERNAME") ?: ""
    }

    private val isEnabled = true

    private val isExclusive: Boolean by lazy {
        arguments?.getBoolean("EXTRA_EXCLUSIVE") ?: false
    }

    private val isViewLimited: Boolean by lazy {
        arguments?.getBoolean("EXTRA_IS_VIEW_LIMITED") ?: false
    }

    private val featureName = "Post"

    private val userAvatar: String? by lazy {
        arguments?.getString("EXTRA_USER_AVATAR")
    }

    val viewModel: UserPostViewModel by viewModels()

    /**
     * Both flags are needed because the tab data can arrive before or after the view exists;
     * isViewCreated is cleared in onDestroyView, while isTabsReady stays set, so a recreated view
     * runs updateState again straight from onCreateView.
     */
    private val isViewCreated = AtomicBoolean(false)
    private val isTabsReady = AtomicBoolean(false)

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every request and result code, pushing the same user id into the view model
        // again after any returning activity.
        viewModel.setUserId(userIdToSend)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate<UserPostBinding>(
            inflater,
            R.layout.fragment_user_post,
            container,
            false
        ).apply {
            setViewModel(this@UserPostFragment.viewModel)
            bindingHolder = this@UserPostFragment
        }


        val emptyStateCallbacks = object : ProfileActions {

            override fun getTitleData(): MutableLiveData<String> {
                return viewModel.stateLiveData
            }

            // Returns a pixel height rather than a count: half the selected tab's height left over
            // after the content, converted from dp. Example, non-exclusive with a tab height of
            // 400: (400 - 190) / 2 = 105, which is above 10, so 105 dp is used; with 200, integer
            // division gives 5, so the default 90 dp stays.
            override fun getSpanCount(): Int {
                    val tabsHeight = tabsCallbacks?.getSelectedTab()
                    val contentHeight = if (isExclusive) 225 else 190

                    var height = if (isExclusive) 37 else 90

                    // half of the space left beside the content, unless that is too small
                    if (tabsHeight != null) {
                        val spaceHeight = (tabsHeight - contentHeight) / 2

                        if (spaceHeight > 10) {
                            height = spaceHeight
                        }
                    }

                    return JsonParser.dpToPx(this@UserPostFragment, height)
                }

            // Opens the subscription screen for the view model's current user, and only when
            // someone is logged in; otherwise it does nothing.
            override fun showLoading() {
                val userId = viewModel.userId
                if (ApplicationState.instance.preferences.isLoggedIn) {
                    requireActivity().startActivity(
                        SubscribeToUserActivity.newIntent(requireContext(), userId)
                    )
                }
            }

            override fun refresh() {
                requireActivity().startActivity(
                    AldaTroActivity.createFlowIntent(
                        requireContext(),
                        "post"
                    )
                )
            }

            override fun hideLoading() {}

            override fun formatString(stringResId: Int, extraString: String): String {
                return resources.getString(stringResId, extraString)
            }

            override fun getString(stringResId: Int): String {
                return resources.getString(stringResId)
            }
        }

        val clEmptyState1 =
            binding.clEmptiesStates.findViewById<ConstraintLayout>(R.id.cl_empty_state_1)
        val tvTitle1 =
            binding.clEmptiesStates.findViewById<TextView>(R.id.tv_title_empty_state_1)
        val tvDescription1 =
            binding.clEmptiesStates.findViewById<TextView>(R.id.tv_description_empty_state_1)
        val clEmptyState2 =
            binding.clEmptiesStates.findViewById<ConstraintLayout>(R.id.cl_empty_state_2)
        val tvTitle2 =
            binding.clEmptiesStates.findViewById<TextView>(R.id.tv_title_empty_state_2)
        val tvDescription2 =
            binding.clEmptiesStates.findViewById<TextView>(R.id.tv_description_empty_state_2)
        val tvButton2 =
            binding.clEmptiesStates.findViewById<TextView>(R.id.tv_button_empty_state_2)

        bindHeader(
            owner = this,
            callbacks = emptyStateCallbacks,
            featureName = featureName,
            clEmptyStateContainer1 = clEmptyState1,
            tvTitleContainer1 = tvTitle1,
            tvDescriptionContainer1 = tvDescription1,
            clEmptyStateContainer2 = clEmptyState2,
            tvTitleContainer2 = tvTitle2,
            tvDescriptionContainer2 = tvDescription2,
            tvButtonContainer2 = tvButton2,
            container = null,
            recyclerView = binding.recycler,
            userName = userName
        )

        shimmerHandler.attach(
            owner = this,
            clContainer = binding.clShimmerProfilePost,
            callbacks = object : MisabexSource {
                override fun getLoadingState(): MutableLiveData<Boolean> {
                    return viewModel.isLoadingLiveData
                }

                override fun getLayoutManager(): RecyclerView.LayoutManager {
                    // A three-column grid, matching the recycler's own layout manager set in
                    // updateState, so the placeholders line up with the real posts.
                    return GridLayoutManager(activity, 3)
                }
            }
        )

        // tabs availability only known after callback
        if (isTabsReady.get()) {
            updateState()
        }

        isViewCreated.set(true)

        return binding.root
    }

    override fun onDestroyView() {
        isViewCreated.set(false)
        super.onDestroyView()
    }

    private fun updateState() {

        // The tab map is keyed "POSTS" or "EXCLUSIVE_POSTS" depending on this fragment's tab; a
        // missing map, key or pair gives 0 posts.
        val tabsInfo = tabsCallbacks?.tabs
        val numberOfPosts = if (!isExclusive) {
            tabsInfo?.get("POSTS")?.second?.quantity ?: 0
        } else {
            tabsInfo?.get("EXCLUSIVE_POSTS")?.second?.quantity ?: 0
        }

        // The post count decides how the shimmer placeholders are shown before any data arrives.
        shimmerHandler.showShimmer(numberOfPosts)

        viewModel.setUserId(userIdToSend)
        // The state code's third digit (isRefreshing in the view model) is the exclusive tab.
        viewModel.isRefreshing = isExclusive
        viewModel.isEndReached = isEnabled
        viewModel.hasPosts = numberOfPosts > 0
        // This comparison reads viewModel.userId only after setUserId has run above, so the order
        // of these two steps matters.
        viewModel.isOwnProfile =
            ApplicationState.instance.preferences.user.userId == viewModel.userId

        adapter = UserPostAdapter(
            this,
            requireContext(),
            Glide.with(this),
            userAvatar
        )

        binding.recycler.apply {
            layoutManager = GridLayoutManager(activity, 3)
            setHasFixedSize(true)
            adapter = this@UserPostFragment.adapter
        }

        // Another scroll listener is attached on every call of updateState.
        binding.recycler.addOnScrollListener(
            UserPostScrollListener(this)
        )

        // states in which the posts are loaded into the grid
        val hasNoEmpty = when (
            viewModel.buildStateCode()
        ) {

            // The foreign-profile case with exclusive content locked is not in this list, so it
            // falls to the else branch and shows an empty state.
            ProfileViewStates.OWN_PROFILE_NO_EMPTY_EXCLUSIVE_LOCKED.value,
            ProfileViewStates.OWN_PROFILE_NO_EMPTY_EXCLUSIVE_UNLOCKED.value,
            ProfileViewStates.OWN_PROFILE_NO_EMPTY_NO_EXCLUSIVE_LOCKED.value,
            ProfileViewStates.OWN_PROFILE_NO_EMPTY_NO_EXCLUSIVE_UNLOCKED.value,

            ProfileViewStates.FOREIGN_PROFILE_NO_EMPTY_EXCLUSIVE_UNLOCKED.value,
            ProfileViewStates.FOREIGN_PROFILE_NO_EMPTY_NO_EXCLUSIVE_LOCKED.value,
            ProfileViewStates.FOREIGN_PROFILE_NO_EMPTY_NO_EXCLUSIVE_UNLOCKED.value -> true

            else -> false
        }

        if (hasNoEmpty) {

            // A view-limited profile reaches a loadable state but never requests posts, leaving
            // the grid empty.
            if (!isViewLimited) {

                // Observing with viewLifecycleOwner stops the append observer when the view is
                // destroyed, so a recreated view does not receive posts twice.
                viewModel.getPosts(true).observe(
                    viewLifecycleOwner,
                    UserPostsAppendObserver(this)
                )
            }

        } else {

            // Publishing the code on stateLiveData is what the empty-state handler reads, through
            // getTitleData, to pick which empty panel to show.
            viewModel.stateLiveData.value = viewModel.buildStateCode()
        }
    }

    override fun bindHeader(
        owner: LifecycleOwner,
        callbacks: ProfileActions,
        featureName: String,
        clEmptyStateContainer1: View,
        tvTitleContainer1: TextView,
        tvDescriptionContainer1: TextView,
        clEmptyStateContainer2: View,
        tvTitleContainer2: TextView,
        tvDescriptionContainer2: TextView,
        tvButtonContainer2: TextView,
        container: View?,
        recyclerView: RecyclerView?,
        userName: String
    ) {
        // Delegates everything unchanged to the empty-state handler; onCreateView passes a null
        // container and the post recycler.
        emptiesHandler.bindHeader(
            owner,
            callbacks,
            featureName,
            clEmptyStateContainer1,
            tvTitleContainer1,
            tvDescriptionContainer1,
            clEmptyStateContainer2,
            tvTitleContainer2,
            tvDescriptionContainer2,
            tvButtonContainer2,
            container,
            recyclerView,
            userName
        )
    }

    /**
     * Stores the tabs source first so that updateState, when it runs now or later from
     * onCreateView, can read the post counts and tab height.
     */
    fun onTabsReady(tabsCallback: ProfileTabsCallback) {
        tabsCallbacks = tabsCallback
        isTabsReady.set(true)
        if (isViewCreated.get()) {
            updateState()
        }
    }

    override fun onPostsLoaded(posts: ArrayList<UserPostData>, position: Int) {
        tabsCallbacks?.addPosts(posts, position)
    }

    companion object Factory {

        /**
         * Each parameter goes into the arguments bundle so the lazy fields above can read it after
         * the fragment is recreated; the feature name, user name and avatar are stored as given,
         * including empty or null defaults.
         */
        fun newInstance(
            position: Int,
            isExclusive: Boolean,
            isViewLimited: Boolean = false,
            userName: String = "",
            featureName: String = "",
            userAvatar: String? = null,
            hasUnlockedContent: Boolean = false
        ) = UserPostFragment().apply {
            arguments = Bundle().apply {
                putInt("EXTRA_POSITION", position)
                putString("EXTRA_USERNAME", userName)
                putBoolean("EXTRA_EXCLUSIVE", isExclusive)
                putBoolean("EXTRA_IS_VIEW_LIMITED", isViewLimited)
                putString("EXTRA_FEATURE_NAME", featureName)
                putString("EXTRA_USER_AVATAR", userAvatar)
                putBoolean("EXTRA_HAS_UNLOCKED_CONTENT", hasUnlockedContent)
            }
        }
    }
}
