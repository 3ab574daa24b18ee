/*
 * Shows a list of episodes in a profile tab, with shimmer placeholders while loading and
 * empty-state panels when there is nothing to list. onCreateView inflates the layout, binds the
 * view model and gives it the user id from the arguments. onViewCreated then wires the empty-state
 * handler, the shimmer handler and, unless the view is limited, a recycler whose EpisodesAdapter
 * is fed by a SyvoViaObserver on viewModel.episodes. refreshContent reads the episode count from
 * the parent listener's tab data and either fetches episodes or publishes an empty state. Scroll
 * ranges and retries go back to the listener, and item taps open a detail activity.
 */
package com.selrevel.ui.syvovia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.listeners.JsonParser
import app.databinding.SyvoViaBinding
import app.misabex.callback.ProfileActions
import app.misabex.callback.ProfileBinder
import app.misabex.source.MisabexSource
import app.post.adapter.EpisodesAdapter
import app.profile.tabs.ProfileTabsCallback
import app.syvovia.observe.SyvoViaObserver
import app.syvovia.observe.ViewCallback
import com.selrevel.R
import com.selrevel.ui.base.ApplicationState
import com.selrevel.refactor.selrevel.profile.handler.EmptiesStatesHandlerImp
import com.selrevel.refactor.selrevel.profile.shimmer.ShimmerHandlerImp
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.ui.syvovia.viewmodel.SyvoViaViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

@AndroidEntryPoint
class SyvoViaFragment : Hilt_SyvoViaFragment(), ViewCallback, ProfileBinder {

    lateinit var adapter: EpisodesAdapter
    private lateinit var binding: SyvoViaBinding
    var listener: ProfileTabsCallback? = null

    private val emptiesStatesHandler = EmptiesStatesHandlerImp()
    private val shimmerHandler = ShimmerHandlerImp("TABS_FPLUS")

    /**
     * Both missing arguments and a missing key give 0, because Bundle.getInt also defaults to 0.
     */
    private val userId by lazy { arguments?.getInt("EXTRA_USERID") ?: DEFAULT_VALUE }
    private val isViewLimited by lazy { arguments?.getBoolean("EXTRA_IS_VIEW_LIMITED") ?: false }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * The view model is scoped to this fragment, so it keeps its data across view recreation while
     * the fragment lives.
     */
    private val viewModel: SyvoViaViewModel by viewModels()

    private val featureName = "Fb+"

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Public flags: viewCreated turns true only at the end of onViewCreated, and pendingRefresh
     * makes onViewCreated run refreshContent.
     */
    val viewCreated = AtomicBoolean(false)
    val pendingRefresh = AtomicBoolean(false)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment is bound as the layout's model next to the view model, so layout
        // expressions can reach both.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_user_episode, container, false
        )
        binding.setViewModel(viewModel)
        binding.model = this
        // The id is passed before the view is returned, so the view model has it before
        // onViewCreated starts observing.
        viewModel.fetchId(userId)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty-state views are looked up inside the clEmptiesStates container. Span count
        // example: a selected tab of 400 gives (400 - 190) / 2 = 105, which is used. A tab of 200
        // gives 5, and a null listener or tab gives nothing, so 90 is used. The value then goes
        // through dpToPx.
        bindHeader(
            this,
            object : ProfileActions {
                // Half of the space left beside 190, or 90 when that is 10 or less
                override fun getSpanCount(): Int =
                    JsonParser.dpToPx(
                        this@SyvoViaFragment,
                        (listener?.getSelectedTab()
                            ?.let { selectedTab -> (selectedTab - 190) / 2 }
                            ?.takeIf { it > 10 }
                            ?: 90))

                override fun refresh() {
                }

                override fun formatString(stringResId: Int, extraString: String): String =
                    resources.getString(stringResId, extraString)

                override fun getString(stringResId: Int): String = resources.getString(stringResId)
                override fun getTitleData(): MutableLiveData<String> = viewModel.stateFlags

                override fun showLoading() {

                }

                override fun hideLoading() {

                }
            },
            featureName,
            binding.clEmptiesStates.findViewById<ConstraintLayout>(R.id.cl_empty_state_1),
            binding.clEmptiesStates.findViewById<TextView>(R.id.tv_title_empty_state_1),
            binding.clEmptiesStates.findViewById<TextView>(R.id.tv_description_empty_state_1),
            binding.clEmptiesStates.findViewById<ConstraintLayout>(R.id.cl_empty_state_2),
            binding.clEmptiesStates.findViewById<TextView>(R.id.tv_title_empty_state_2),
            binding.clEmptiesStates.findViewById<TextView>(R.id.tv_description_empty_state_2),
            binding.clEmptiesStates.findViewById<TextView>(R.id.tv_button_empty_state_2),
            clCounterContainer = null,
            recyclerView = binding.recycler,
            userName = ""
        )

        // The shimmer handler gets its own LinearLayoutManager and follows viewModel.isLoading to
        // know when loading is in progress.
        shimmerHandler.attach(this, binding.clShimmerProfilePost, object : MisabexSource {
            override fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)
            override fun getLoadingState(): MutableLiveData<Boolean> = viewModel.isLoading
        })
        // This runs only after the shimmer handler is attached, because refreshContent shows
        // shimmer through it.
        if (pendingRefresh.get()) {
            refreshContent()
        }

        // In limited mode no adapter is made, so the lateinit adapter stays unset and reading it
        // throws UninitializedPropertyAccessException.
        if (!isViewLimited) {
            binding.recycler.layoutManager = LinearLayoutManager(activity)
            binding.recycler.setHasFixedSize(true)
            adapter = EpisodesAdapter(ArrayList(), ArrayList(), ArrayList(), this)
            binding.recycler.adapter = adapter

            viewModel.episodes.observe(viewLifecycleOwner, SyvoViaObserver(this))
        }
        viewCreated.set(true)
    }

    /**
     * Passes every argument unchanged to the empty-state handler, which owns the empty-state views
     * and callbacks.
     */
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
        clCounterContainer: View?,
        recyclerView: RecyclerView?,
        userName: String
    ) {

        emptiesStatesHandler.bindHeader(
            owner, callbacks, featureName, clEmptyStateContainer1, tvTitleContainer1,
            tvDescriptionContainer1, clEmptyStateContainer2, tvTitleContainer2,
            tvDescriptionContainer2, tvButtonContainer2, clCounterContainer, recyclerView, userName
        )
    }

    /**
     * Reads the quantity from the second half of the "FBPLUS" tab pair. It gives 0 when there is
     * no listener, no tabs or no such entry.
     */
    private fun getEpisodeQuantity(): Int {
        listener?.tabs?.get("FBPLUS")?.let {
            return it.second.quantity
        }
        return 0
    }

    override fun onRangeChanged(startRange: Int, endRange: Int) {
        listener?.onTabScrolled(startRange, endRange)
    }

    /**
     * Opens the detail screen with the tapped position and video position, always passing 0L as
     * the third argument.
     */
    override fun onPositionsChanged(position: Int, videoPosition: Int) {
        startActivity(GalreBexDetailActivity.createIntent(requireContext(), position,0L,videoPosition))
    }

    /**
     * The shimmer is sized by the tab's quantity. A positive quantity fetches episodes. Zero marks
     * the profile as empty and records whether it is the signed-in user's own, for example userId
     * 42 with signed-in user 42 gives true, and then publishes state flags for the empty-state
     * views.
     */
    fun refreshContent() {
        val quantity = getEpisodeQuantity()
        shimmerHandler.showShimmer(quantity)

        if (getEpisodeQuantity() > 0) {
            viewModel.fetchEpisodes()
        } else {
            viewModel.hasEpisodes = false
            viewModel.isOwnProfile = ApplicationState.instance.preferences.user.userId == userId
            viewModel.publishStateFlags()
        }
    }

    /**
     * A reset from the observer callback fetches the episodes again.
     */
    override fun onReset() {
        viewModel.fetchEpisodes()
    }

    /**
     * On finish, the retry is left to the parent listener.
     */
    override fun onFinish() {
        listener?.onRetry()
    }
}
