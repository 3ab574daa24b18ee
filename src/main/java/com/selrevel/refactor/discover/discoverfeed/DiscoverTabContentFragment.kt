/*
 * Hosts a tabbed discover screen: a view pager of feed pages linked to a tab layout, backed by a
 * DiscoverViewModel shared at activity scope. onCreateView inflates the data-binding layout and
 * gives it the view model. onViewCreated then attaches the broadcast checker, registers a back
 * handler, observes categories and search input, and installs lambdas on the view model so it can
 * switch pages or ask whether to load more. Feed callbacks navigate within the nav graph, open a
 * deep link, or start a detail activity. Event-bus and predicate calls are forwarded to two helper
 * objects held in fields.
 */
package com.selrevel.refactor.discover.discoverfeed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.databinding.DiscoverFeedBinding3
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import app.predicate.BooleanPredicate
import app.ixnenor.profile.LantaRenDialogsKt.showLeaveRoomFragmentDialog
import app.discover.DiscoverListener
import app.discover.feed.ActionDiscoverFragmentToSearchPostFragment
import app.discover.feed.DiscoverPagerAdapter
import app.discover.feed.TabSelectionListener2
import app.discover.feed.TabCategoriesObserver
import app.discover.feed.TabQueryObserver
import app.main.ui.isInLiveRoom
import com.selrevel.ui.base.ApplicationState
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.android.material.tabs.TabLayout
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import dagger.hilt.android.AndroidEntryPoint

/**
 * Anything that reads the lateinit binding, including selectPage and the lambdas handed to the
 * view model, needs onCreateView to have run first.
 */
@AndroidEntryPoint
class DiscoverTabContentFragment :
    Hilt_DiscoverTabContentFragment(),
    DiscoverListener,
    IxneNorEventBridge,
    BooleanPredicate {

    /**
     * Scoped to the hosting activity, so the lambdas stored on it in onViewCreated stay there
     * after this view is destroyed, until they are reassigned.
     */
    private val viewModelDelegate: DiscoverViewModel by activityViewModels()
    val viewModel: DiscoverViewModel get() = viewModelDelegate
    lateinit var binding: DiscoverFeedBinding3
    /**
     * Checked first by the back handler; when true, a back press closes the overlay instead of
     * navigating.
     */
    private var isOverlayShown = false
    private val eventBusMediator = EventBusMediatorInterfaceImp()
    private val broadcastChecker = CheckBroadcastInterfaceImp()

    /**
     * Builds a navigation to the global misabex action with the content id as a string under
     * EXTRA_FLICKZID, so contentId 42 is sent as "42". The dialog helper gets three lambdas: the
     * first leaves the room through the event bus and then navigates, the second does nothing, and
     * the third navigates directly. Which one runs is decided inside showLeaveRoomFragmentDialog.
     */
    override fun onItemUpdated(contentId: Int, sourceId: Int?) {
        broadcastChecker.sendCheck()

        val navigateToContent = {
            val fgId = contentId.toString()
            val args = bundleOf("EXTRA_FLICKZID" to fgId)
            val controller = findNavController()
            controller.navigate(R.id.action_global_misabex, args, null as NavOptions?, null as Navigator.Extras?)
        }

        // Asks to leave the current room first when the user is in one
        showLeaveRoomFragmentDialog(
            this,
            isInLiveRoom(requireContext()),
            {
                broadcastChecker.test(false)
                // Throws NullPointerException if the checker holds no room when this callback
                // runs.
                this@DiscoverTabContentFragment.eventBusMediator.onRoomUpdated(broadcastChecker.room!!)
                navigateToContent()
            },
            { },
            { navigateToContent() }
        )
    }


    /**
     * Requests the page whose id the view model holds, so near-end calls made before that id
     * changes ask for the same page again.
     */
    override fun onNearEnd() {
        val vm = viewModel
        vm.getDiscoverData(vm.nextPageId)
    }

    override fun setupBanner(
        banner: BannerViewPager<DiscoverResponseData>,
        indicatorView: IndicatorView
    ) {
    }

    /**
     * Returns null, so callers get no item list from this fragment.
     */
    override fun getItems(): ArrayList<DiscoverResponseData>? {
        return null
    }

    override fun onLinkClicked(id: String) {
    }

    override fun onUsernameClicked(roomName: String) {
        requireContext().startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("selrevel://dv?previewRoom=$roomName")
            }
        )
    }

    override fun onPageRangeChanged(postId: Int, userPostId: Int) {
        // Navigates only while the view exists, because requireView throws otherwise. The ids are
        // passed as strings and filterId is always "0".
        if (this@DiscoverTabContentFragment.view != null) {
            requireView().findNavController().navigate(
                ActionDiscoverFragmentToSearchPostFragment(
                    postId = postId.toString(),
                    filterId = 0.toString(),
                    backToSearch = false,
                    userPostId = userPostId.toString()
                )
            )
        }
    }

    /**
     * Starts the detail activity with the item and category ids and 0L in between; actionId is not
     * used.
     */
    override fun onItemAction(itemId: Int, categoryId: Int, actionId: Int?) {
        requireContext().startActivity(
            GalreBexDetailActivity
                .createIntent(
                    requireContext(),
                    itemId,
                    0L,
                    categoryId
                )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil
            .inflate<DiscoverFeedBinding3>(inflater, R.layout.fragment_discover_tab_content, container, false)
        binding.setDiscoverViewModel(viewModel)
        // With the view lifecycle as owner, LiveData bound in the layout updates only while this
        // view is alive.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun test(value: Boolean?): Boolean {
        // Same checker object that onItemUpdated tests with false before leaving a room.
        return broadcastChecker.test(value)
    }

    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) {
        eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)
    }

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner,
        callbacksInterface: IxneNorListener,
        bindService: Boolean
    ) {
        eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, bindService)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val broadcastContext = context ?: requireContext()
        broadcastChecker.attach(this@DiscoverTabContentFragment, broadcastContext)
        // Runs the view model's back hook, if one is set, every time the view is created.
        viewModel.onBack?.invoke()

        // Registered with the view lifecycle as owner, so the callback is removed when the view is
        // destroyed. Order matters: an open overlay is closed first, then navigating up is tried
        // when more can load, and only otherwise the dismiss hook runs.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (this@DiscoverTabContentFragment.isOverlayShown) {
                this@DiscoverTabContentFragment.isOverlayShown = false
                this@DiscoverTabContentFragment.binding.feedContainer.visibility = View.GONE
                this@DiscoverTabContentFragment.binding.overlayLayout.visibility = View.VISIBLE
            } else if (this@DiscoverTabContentFragment.viewModel.canLoadMore) {
                findNavController().navigateUp()
            } else {
                this@DiscoverTabContentFragment.viewModel.onDismiss?.invoke()
            }
        }

        // Both observers receive the fragment itself and are tied to viewLifecycleOwner, so they
        // detach when the view is destroyed and are added again when it is recreated.
        val categoriesObs = TabCategoriesObserver(this@DiscoverTabContentFragment)
        viewModel.categories.observe(viewLifecycleOwner, categoriesObs)

        val queryObs = TabQueryObserver(this@DiscoverTabContentFragment)
        viewModel.searchInput.observe(viewLifecycleOwner, queryObs)

        // Retry moves to page 0, scroll end to page 1, and category selection to the given index.
        // shouldLoadMore is true only off the first page, so current item 2 gives true and 0 gives
        // false.
        val retryFn = { selectPage(this@DiscoverTabContentFragment, pageIndex = 0) }
        viewModel.onRetry = retryFn
        val scrollEndFn = { selectPage(this@DiscoverTabContentFragment, pageIndex = 1) }
        viewModel.onScrollEnd = scrollEndFn
        val selectFn = { idx: Int -> selectPage(this@DiscoverTabContentFragment, pageIndex = idx) }
        viewModel.onCategorySelected = selectFn
        val loadFn = { binding.feedPager.currentItem != DEFAULT_PAGE_INDEX }
        viewModel.shouldLoadMore = loadFn

        val baseContext = ApplicationState.instance.baseContext
        EventBusMediatorInterfaceImp()
        val loginPrefs = baseContext
                .getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
        // When should_load_dynamic_search is false or absent, tabs 1 and 2 get the people and
        // trending labels. getTabAt returns null for a missing tab, so a layout with fewer tabs is
        // skipped without error.
        val rawFlag = loginPrefs.getBoolean("should_load_dynamic_search", false)
        if (!rawFlag) {
            binding.tabLayout.getTabAt(1)?.text = getString(R.string.people)
            binding.tabLayout.getTabAt(2)?.text = getString(R.string.trending)
        }

        // Links both directions: tab selection goes through TabSelectionListener2, and swiping the
        // pager updates the selected tab.
        val tabListener = TabSelectionListener2(this@DiscoverTabContentFragment)
        binding.tabLayout.addOnTabSelectedListener(tabListener)
        binding.feedPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

        // The page count is read from the tab layout, so the pager has one page per tab. The
        // lambda reads the search text each time it is called, not once at setup.
        val feedAdapter = DiscoverPagerAdapter(childFragmentManager, binding.tabLayout.tabCount) {
            binding.searchInput.text.toString()
        }
        binding.feedPager.adapter = feedAdapter
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0

        /**
         * Stores the index as pageCount before moving the pager, so the view model holds the
         * target index when the page changes.
         */
        fun selectPage(fragment: DiscoverTabContentFragment, pageIndex: Int) {
            fragment.viewModel.pageCount = pageIndex
            fragment.binding.feedPager.setCurrentItem(pageIndex)
        }
    }
}
