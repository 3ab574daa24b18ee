/*
 * Shows a discover feed of posts in a three-column spanned grid with veiled placeholders, plus
 * category tabs, a tabbed pager and a search panel. Feed, categories, scroll position, pending
 * filters and session timestamps live in the activity-scoped DiscoverViewModel, so they outlast
 * this fragment's view. onViewCreated wires observers and listeners and starts loading;
 * setUpAdapter runs there and again in every onResume, reusing the adapter but building a fresh
 * layout manager. Item clicks log a search event through the hosting BaseActivity, then open a
 * deep link, an activity or a navigation destination. Event-bus and broadcast calls are forwarded
 * to two helper objects.
 */
package com.selrevel.refactor.discover.discoverfeed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.arasthel.spannedgridlayoutmanager.SpanSize
import com.arasthel.spannedgridlayoutmanager.SpannedGridLayoutManager
import com.selrevel.R
import app.databinding.DiscoverFeedBinding6
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import app.main.ui.isInLiveRoom
import app.ixnenor.profile.LantaRenDialogsKt.showLeaveRoomFragmentDialog
import app.discover.DiscoverAdapter
import app.discover.DiscoverListener
import app.discover.feed.ActionDiscoverFragmentToSearchPostFragment
import app.discover.feed.DiscoverCategoriesObserver
import app.discover.feed.DiscoverContentObserver
import app.discover.feed.DiscoverFocusListener
import app.discover.feed.DiscoverPagerAdapter
import app.discover.feed.DiscoverRefreshListener
import app.discover.feed.DiscoverTabSelectedListener
import app.discover.feed.DiscoverToggleClickListener
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import app.anim.show
import com.selrevel.ui.base.BaseActivity
import app.predicate.BooleanPredicate
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import java.util.Calendar

class DiscoverFragment : Hilt_DiscoverFragment(), BooleanPredicate, DiscoverListener,
    IxneNorEventBridge {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Kept across setUpAdapter calls so that returning to the screen reuses the adapter instead of
     * creating a new one.
     */
    var adapter: DiscoverAdapter? = null
    val eventBusMediator = EventBusMediatorInterfaceImp()
    val broadcastChecker = CheckBroadcastInterfaceImp()
    /**
     * Scoped to the activity, so its state is shared with the activity and survives this
     * fragment's view being destroyed and recreated.
     */
    val viewModel: DiscoverViewModel by activityViewModels()

    /**
     * Assigned only in setUpAdapter; onPause reads it, which works because onViewCreated calls
     * setUpAdapter before the fragment can pause.
     */
    lateinit var spannedGridLayoutManager: SpannedGridLayoutManager
    /**
     * Read by the back callback: while true, back closes the search panel instead of leaving the
     * screen.
     */
    var isSearchExpanded: Boolean = false

    override fun setupBanner(
        banner: BannerViewPager<DiscoverResponseData>,
        indicatorView: IndicatorView
    ) = Unit

    override fun getItems(): ArrayList<DiscoverResponseData>? = null

    override fun onUsernameClicked(roomName: String) {
        logSearchEvent("SEARCH_OPEN_SELREVEL_AUDIO", roomName)
        requireContext().startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("selrevel://dv?previewRoom=$roomName")
        })
    }

    /**
     * With an existing adapter, this applies any pending category and search filter from the
     * ViewModel, then clears both so they are applied only once; with no adapter, it creates one.
     * Either way it then builds a new grid layout manager and attaches both.
     */
    fun setUpAdapter() {
        adapter = adapter
            ?.apply {
                val categoryId =
                    viewModel.selectedCategoryId?.toInt()
                val searchText =
                    viewModel.searchText
                // Both pending values must be set; if either is null nothing is applied, but both
                // are still cleared below.
                if (categoryId != null && searchText != null) {
                    val postCategory = viewModel.categoryId
                    // An empty post category is passed on as null, just like a missing one.
                    if (!postCategory.isNullOrEmpty()) {
                        updatePostAttributes(
                            categoryId,
                            searchText,
                            postCategory
                        )
                    } else {
                        updatePostAttributes(
                            categoryId,
                            searchText,
                            null
                        )
                    }
                }
                viewModel.selectedCategoryId = null
                viewModel.searchText = null
            }
            ?: DiscoverAdapter(
                viewModel.feedState,
                this,
                requireContext()
            )

        // Local value that is also stored in the field below so onPause can read the visible
        // position.
        val spannedGridLayoutManager =
            SpannedGridLayoutManager(
                SpannedGridLayoutManager.Orientation.VERTICAL,
                3
            ).apply {
                // Misabex posts take two rows, everything else a single cell
                spanSizeLookup =
                    SpannedGridLayoutManager.SpanSizeLookup { position ->
                        if ((this@DiscoverFragment.adapter!!.items[position] as DiscoverResponseData).type == "misabex") {
                            SpanSize(1, 2)
                        } else {
                            SpanSize(1, 1)
                        }
                    }
                requestLayout()
            }
        this.spannedGridLayoutManager = spannedGridLayoutManager

        binding.veilList.apply {
            setLayoutManager(spannedGridLayoutManager)
            getRecyclerView().setHasFixedSize(true)
            setAdapter(this@DiscoverFragment.adapter)
            // Restores the position saved in onPause, so a rebuilt grid opens where the user left
            // it.
            getRecyclerView().scrollToPosition(viewModel.selectedIndex)
            // Adds 30 placeholder rows and veils the list while real content loads.
            addVeiledItems(30)
            veil()
            // When the reused adapter already holds items, the list is shown at once rather than
            // waiting for new data.
            if ((this@DiscoverFragment.adapter?.itemCount ?: 0) > 0) {
                getRecyclerView().show()
            }
        }
    }

    lateinit var binding: DiscoverFeedBinding6

    override fun onResume() {
        super.onResume()
        // Also runs right after onViewCreated on first display, so setUpAdapter runs twice then;
        // the second run reuses the adapter built by the first.
        setUpAdapter()
    }

    /**
     * Passes the range as strings in the order start, DEFAULT_POSITION, false, end to the search
     * post destination.
     */
    override fun onPageRangeChanged(startPosition: Int, endPosition: Int) {
        view?.findNavController()
            ?.navigate(
                ActionDiscoverFragmentToSearchPostFragment(
                    startPosition.toString(),
                    DEFAULT_POSITION.toString(),
                    false,
                    endPosition.toString()
                )
            )
    }

    override fun onItemUpdated(
        itemId: Int,
        itemType: Int?
    ) {
        // Sends the broadcast check before the dialog, which is told whether the user is currently
        // in a live room.
        broadcastChecker.sendCheck()
        // The id travels as a string, so item 42 is sent as "42".
        val bundle = bundleOf("EXTRA_FLICKZID" to itemId.toString())
        showLeaveRoomFragmentDialog(
            this,
            isInLiveRoom(requireContext()),
            {
                // This callback updates the room state before navigating; room!! throws if no room
                // is set at that point.
                broadcastChecker.test(false)
                eventBusMediator.onRoomUpdated(broadcastChecker.room!!)
                logSearchEvent("SEARCH_OPEN_MISABEX", itemId.toString())
                findNavController().navigate(
                    R.id.action_global_misabex,
                    bundle,
                    null,
                    null
                )
            },
            {},
            {
                // This callback navigates without touching the room state, while the one before it
                // does nothing.
                logSearchEvent("SEARCH_OPEN_MISABEX", itemId.toString())
                findNavController().navigate(
                    R.id.action_global_misabex,
                    bundle,
                    null,
                    null
                )
            }
        )
    }

    override fun onItemAction(
        itemId: Int,
        imageResId: Int,
        position: Int?
    ) {
        // Opens the detail screen with the item id, a fixed 0L second argument and the image
        // resource.
        logSearchEvent("SEARCH_OPEN_SELREVEL_PLUS", itemId.toString())
        requireContext().startActivity(
            GalreBexDetailActivity.createIntent(requireContext(), itemId, 0L, imageResId)
        )
    }

    override fun onLinkClicked(id: String) = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds the layout to the ViewModel; setting the view lifecycle owner lets bound LiveData
        // update only while the view exists.
        binding = DataBindingUtil.inflate<DiscoverFeedBinding6>(
            inflater,
            R.layout.fragment_discover,
            container,
            false
        ).apply {
            setViewModel(this@DiscoverFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Dropped here because the callback is set per view in onViewCreated; onStop runs before
        // this, so the last session is still logged.
        viewModel.onProgressChanged = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Saves the first visible grid position for setUpAdapter to scroll back to.
        viewModel.selectedIndex = spannedGridLayoutManager.firstVisiblePosition
    }

    override fun onStart() {
        // Start of a visible session, read by onProgressChanged.
        viewModel.lastPositionMs = Calendar.getInstance().timeInMillis
        super.onStart()
    }

    override fun onStop() {
        // Stores the stop time, so the callback gets start and stop timestamps in milliseconds.
        viewModel.lastDurationMs = Calendar.getInstance().timeInMillis
        viewModel.onProgressChanged?.invoke(
            viewModel.lastPositionMs,
            viewModel.lastDurationMs
        )
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        broadcastChecker.attach(this, context ?: requireContext())
        setUpAdapter()
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isSearchExpanded) {
                isSearchExpanded = false
                // The search panel and the refresh container are always shown one at a time.
                binding.panelSearching.isVisible = isSearchExpanded
                binding.refresh.isVisible = !isSearchExpanded
            } else {
                findNavController().popBackStack()
            }
        }
        binding.refresh.setOnRefreshListener(DiscoverRefreshListener(this))
        // Observers are registered before the loads below so their results reach the UI.
        viewModel.categories.observe(
            viewLifecycleOwner,
            DiscoverCategoriesObserver(this)
        )
        viewModel.discoverPosts.observe(
            viewLifecycleOwner,
            DiscoverContentObserver(this)
        )
        // Turns the two timestamps into whole seconds: start 1,000,000 and stop 1,065,500 give 65
        // seconds after truncation. Resetting the start to 0 makes a repeat call without a new
        // onStart log nothing.
        viewModel.onProgressChanged = { positionMs, durationMs ->
            if (viewModel.lastPositionMs > 0) {
                val sessionDuration = (durationMs - positionMs) / 1000
                val analytics = Firebase.analytics
                val bundle = Bundle().apply { putLong("duration", sessionDuration) }
                Log.d("SEARCH_LOGS", "search_grid_session $sessionDuration seconds")
                analytics.logEvent("search_grid_session", bundle)
            }
            viewModel.lastPositionMs = 0
        }

        binding.tabs.addOnTabSelectedListener(DiscoverTabSelectedListener(this))
        // Keeps the selected tab in step with pager swipes; tab taps go to
        // DiscoverTabSelectedListener.
        binding.pager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabs
            )
        )
        binding.searchInput.onFocusChangeListener = DiscoverFocusListener(this)
        binding.searchInput.setOnClickListener(DiscoverToggleClickListener(this))
        // The search text is read through a lambda, so pages get the query current when they ask,
        // not the one at setup.
        binding.pager.adapter =
            DiscoverPagerAdapter(
                childFragmentManager,
                binding.tabs.tabCount,
                { binding.searchInput.text.toString() }
            )
        viewModel.getCategories()
        viewModel.getDiscoverData()
    }


    /**
     * Called when the grid scrolls near its end; loads the page after the last one received.
     */
    override fun onNearEnd() = viewModel.getDiscoverData(viewModel.nextPageId)

    override fun test(t: Boolean?) = broadcastChecker.test(t)

    /**
     * Forwarded unchanged to the event-bus helper, as are the two calls below.
     */
    override fun postDvEventGhostOut(
        wasClosed: Boolean,
        isCamp: Boolean,
        wasRemoved: Boolean
    ) = eventBusMediator.postDvEventGhostOut(
        wasClosed,
        isCamp,
        wasRemoved
    )

    override fun postDvServicePingReturnToRoom(
        isClearTop: Boolean,
        isCamp: Boolean
    ) = eventBusMediator.postDvServicePingReturnToRoom(
        isClearTop,
        isCamp
    )

    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner,
        callbacksInterface: IxneNorListener,
        firstSubscribeEvent: Boolean
    ) = eventBusMediator.registerLifecycleOwnerEventBus(
        owner,
        callbacksInterface,
        firstSubscribeEvent
    )

    /**
     * Assumes the host activity is a BaseActivity; any other host makes this cast throw. Every
     * event is logged under the "SEARCH_LOGS" category.
     */
    fun logSearchEvent(
        value: String,
        searchTerm: String
    ) = (activity as BaseActivity).logAnalyticsEvent(
        value,
        searchTerm,
        "SEARCH_LOGS"
    )
}
