/*
 * Builds a profile tab that shows a user's items in a three-column grid. onCreateView inflates the
 * binding, wires the empty-state views through EmptiesStatesHandlerImp, attaches the shimmer
 * handler to the view model's loading state, and sets up the item recycler with a MisabexAdapter
 * and a scroll listener. loadMisabex reads the item count from profileTabs and shows that many
 * placeholders. It then observes the view model's list, updates the status flags when the count is
 * zero, or sets the empty state when the view is limited. A click navigates with the item's ids
 * and the view model's item list.
 */
package com.selrevel.refactor.selrevel.profile.userflickz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserMisabexBinding
import app.misabex.adapter.MisabexAdapter
import app.misabex.adapter.OnMisabexClickListener
import app.misabex.adapter.ProfileScrollListener
import app.misabex.adapter.UserMisabexListObserver
import app.misabex.callback.ProfileActions
import app.misabex.callback.ProfileBinder
import app.misabex.source.MisabexSource
import app.chat.listeners.JsonParser
import app.profile.posts.UserPostTag
import app.profile.tabs.ProfileTabsCallback
import com.selrevel.R
import com.selrevel.refactor.selrevel.profile.handler.EmptiesStatesHandlerImp
import com.selrevel.refactor.selrevel.profile.shimmer.ShimmerHandlerImp
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel
import com.selrevel.ui.base.ApplicationState
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Pair
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Profile tab listing a user's misabex in a 3-column grid, with shimmer placeholders sized by the
 * tab's count and empty-state views.
 */
@AndroidEntryPoint
class UserMisabexProfileFragment : Hilt_UserMisabexProfileFragment(), OnMisabexClickListener, ProfileBinder, UserPostTag {
    companion object {
        /**
         * Used as the profile user id when the fragment has no arguments.
         */
        private const val DEFAULT_INDEX = 0
    }

    val viewModel: UserMisabexViewModel by viewModels()
    private lateinit var binding: UserMisabexBinding
    lateinit var adapter: MisabexAdapter

    private val emptiesStatesHandler = EmptiesStatesHandlerImp()
    /**
     * The string is passed as the type to every ShimmerAdapter this handler creates.
     */
    private val shimmerHandler = ShimmerHandlerImp("TABS_MISABEX")

    /**
     * False when there are no arguments or the key is absent; it is first read inside loadMisabex.
     */
    private val isViewLimited by lazy {
        arguments?.getBoolean("EXTRA_IS_BLOCKED") ?: false
    }

    private val featureName = "Misabex"

    /**
     * Set true only at the end of onCreateView, after adapter is assigned; nothing in this class
     * resets it.
     */
    val isAdapterReady = AtomicBoolean(false)

    /**
     * When null, getMisabexCount gives 0 and getSpanCount falls back to 90dp.
     */
    var profileTabs: ProfileTabsCallback? = null

    private val userIdToSend by lazy {
        // Bundle.getInt returns 0 for a missing key, so a bundle without this key also yields 0.
        arguments?.getInt("EXTRA_POSITION") ?: DEFAULT_INDEX
    }
    /**
     * When true at view creation, loadMisabex runs immediately; nothing in this class sets it.
     */
    val isDataPending = AtomicBoolean(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_misabex_profile,
            container,
            false,
        )
        binding.bindViewModel(viewModel)
        binding.itemModel = this

        val profileActions = object : ProfileActions {
            override fun getTitleData(): MutableLiveData<String> = viewModel.statusFlags

            // Returns a pixel size, not a column count: it takes the selected tab value, subtracts
            // the header height and converts the result from dp.
            override fun getSpanCount(): Int {
                val availableHeight = profileTabs?.getSelectedTab()
                val headerHeight = 190
                // Half of the height left beside the header, or 90dp when that half is 10dp or less
                var marginDp = 90
                if (availableHeight != null) {
                    // Integer division: 400 gives (400-190)/2 = 105dp, while 211 gives 10, which
                    // is not above 10, so 90dp is kept.
                    val half = (availableHeight - headerHeight) / 2
                    if (half > 10) {
                        marginDp = half
                    }
                }
                return JsonParser.dpToPx(this@UserMisabexProfileFragment, marginDp)
            }

            // Loading, hiding and refresh are no-ops for this tab.
            override fun showLoading() {}

            override fun hideLoading() {}

            override fun formatString(stringResId: Int, extraString: String): String =
                resources.getString(stringResId, extraString)

            override fun refresh() {}

            override fun getString(stringResId: Int): String =
                resources.getString(stringResId)
        }

        // Forwards to the empties handler with no divider and an empty user name.
        bindHeader(
            owner = this,
            callbacks = profileActions,
            featureName = featureName,
            clEmptyStateContainer1 = binding.clEmptiesStates.findViewById<ConstraintLayout>(R.id.cl_empty_state_1),
            tvTitleContainer1 = binding.clEmptiesStates.findViewById<TextView>(R.id.tv_title_empty_state_1),
            tvDescriptionContainer1 = binding.clEmptiesStates.findViewById<TextView>(R.id.tv_description_empty_state_1),
            clEmptyStateContainer2 = binding.clEmptiesStates.findViewById<ConstraintLayout>(R.id.cl_empty_state_2),
            tvTitleContainer2 = binding.clEmptiesStates.findViewById<TextView>(R.id.tv_title_empty_state_2),
            tvDescriptionContainer2 = binding.clEmptiesStates.findViewById<TextView>(R.id.tv_description_empty_state_2),
            tvButtonContainer2 = binding.clEmptiesStates.findViewById<TextView>(R.id.tv_button_empty_state_2),
            vLeftDivider = null,
            viewRecycler = binding.recyclerList,
            userName = "",
        )

        // Must come before the loadMisabex call below, since showShimmer needs the container and
        // recycler set by attach.
        shimmerHandler.attach(
            this,
            binding.clShimmerProfilePost,
            object : MisabexSource {
                // The shimmer handler observes this LiveData between resume and pause.
                override fun getLoadingState(): MutableLiveData<Boolean> = viewModel.loadingState

                // Returns a fresh manager on each call, because a LayoutManager already attached
                // to one RecyclerView cannot be set on another.
                override fun getLayoutManager(): RecyclerView.LayoutManager =
                    GridLayoutManager(activity, 3)
            },
        )

        // Set before loadMisabex, which compares it with the session user id when the tab count is
        // zero.
        viewModel.profileUserId = userIdToSend
        // True when the viewed profile belongs to the session user.
        viewModel.visibilityState.value =
            viewModel.profileUserId == ApplicationState.instance.preferences.user.userId

        // This runs before the adapter below is created, because the shimmer handler is already
        // attached.
        if (isDataPending.get()) {
            loadMisabex()
        }

        adapter = MisabexAdapter(this, requireContext())

        binding.recyclerList.apply {
            // Three columns, matching the shimmer grid returned by the MisabexSource above.
            layoutManager =
                GridLayoutManager(activity, 3)
            setHasFixedSize(true)
            adapter = this@UserMisabexProfileFragment.adapter
            addOnScrollListener(ProfileScrollListener(this@UserMisabexProfileFragment))
        }

        isAdapterReady.set(true)

        return binding.root
    }

    fun loadMisabex() {
        val misabexCount = getMisabexCount()

        // With a count of 0 or less, the shimmer container stays hidden.
        shimmerHandler.showShimmer(misabexCount)

        if (!isViewLimited) {
            // The count is read again here; it matches misabexCount unless profileTabs changed in
            // between.
            if (getMisabexCount() > 0) {
                // Needs a live view, so it must run between onCreateView and onDestroyView; each
                // call adds another observer.
                viewModel.getMisabex().observe(
                    viewLifecycleOwner,
                    UserMisabexListObserver(this@UserMisabexProfileFragment),
                )
            } else {
                // A zero count skips the fetch, so the view model's flags are reset and recomputed
                // for the empty state.
                viewModel.hasLoadedItems = false
                viewModel.isOwnProfile = ApplicationState.instance.preferences.user.userId == viewModel.profileUserId

                viewModel.updateStatusFlags()
            }
        } else {
            // A limited view never fetches and always shows the empty state.
            viewModel.emptyState.value = true
        }
    }

    /**
     * 0 when profileTabs is null or there is no "MISABEX" entry.
     */
    private fun getMisabexCount(): Int =
        profileTabs?.tabs?.get("MISABEX")?.second?.quantity ?: 0

    /**
     * Only calls super; the shimmer handler stays registered on the fragment's own lifecycle, not
     * the view's.
     */
    override fun onDestroyView() {
        super.onDestroyView()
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
        vLeftDivider: View?,
        viewRecycler: RecyclerView?,
        userName: String,
    ) {
        emptiesStatesHandler.bindHeader(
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
            vLeftDivider,
            viewRecycler,
            userName,
        )
    }

    override fun onItemClick(misabex: MisabexItemModel) {
        // Both ids are sent as strings, together with the view model's full item list.
        val data =
            arrayOf(
                Pair("EXTRA_USERID", misabex.user.id.toString()),
                Pair("EXTRA_FLICKZID", misabex.id.toString()),
                Pair("EXTRA_FLICKZDATA", viewModel.items),
            )
        // Uses the global action, so it works from any destination that hosts this fragment.
        findNavController().navigate(
            R.id.action_global_misabex,
            bundleOf(*data),
        )
    }
}
