/*
 * Shows a three-column staggered feed of posts for one hashtag or category, with a banner row, and
 * sends taps to detail, profile and search screens. The view model holds the hashtag list, the
 * banners and a saved scroll position. onViewCreated builds the grid, reuses any adapter kept from
 * an earlier view, restores the position, observes the list and starts a load; onPause stores the
 * position again. onNearEnd calls the same load with the same filter. Event-bus and
 * broadcast-check calls are forwarded to two helper objects owned by the fragment.
 */
package com.selrevel.refactor.discover.hashtagcategoryfeed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.HashtagCategoryBinding
import app.main.ui.isInLiveRoom
import app.discover.DiscoverListener
import app.discover2.DiscoverAdapter
import app.discover2.DiscoverPageCallback
import app.discover2.HashtagFeedDataObserver
import app.discover2.HashtagFeedItemClickListener
import app.discover2.HashtagFeedRefreshListener
import app.discover2.SpacingDecoration
import app.discover.feed.BannerAdapter
import app.discover.feed.DiscoverFragmentArgs
import app.ixnenor.profile.LantaRenDialogsKt
import app.anim.show
import app.predicate.BooleanPredicate
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

/**
 * The fragment is handed as the callback target to the adapter, the banner click listener, the
 * refresh listener and the data observer, so those helpers call back into the methods below.
 */
@AndroidEntryPoint
class HashtagCategoryFeedFragment : Hilt_HashtagCategoryFeedFragment(), DiscoverListener, IxneNorEventBridge, BooleanPredicate {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HashtagCategoryBinding

    /**
     * Sets the banner up for manual paging only: no auto play, no looping, no reveal width and no
     * page margin.
     */
    override fun setupBanner(banner: BannerViewPager<DiscoverResponseData>, indicatorView: IndicatorView) {
        banner.setScrollDuration(600)
        banner.setIndicatorStyle(2)
        // Observes the view lifecycle rather than the fragment's, so the banner's lifecycle
        // handling ends when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(banner)
        banner.setRevealWidth(0)
        banner.setPageMargin(0)
        banner.setAutoPlay(false)
        banner.setCanLoop(false)
        banner.setIndicatorSlideMode(4)
        banner.setIndicatorSliderGap(resources.getDimensionPixelSize(R.dimen.dp_3))
        banner.disallowParentInterceptDownEvent(true)

        // indicator
        banner.setIndicatorView(indicatorView)
        // Set indicator colors
        banner.setIndicatorSliderColor(ContextCompat.getColor(requireContext(), R.color.transparent_white_20),
                ContextCompat.getColor(requireContext(), R.color.color_white))

        banner.setAdapter(BannerAdapter { })
        banner.registerOnPageChangeCallback(DiscoverPageCallback())
        // Set item click listener
        banner.setOnPageClickListener(HashtagFeedItemClickListener(this))

        // Called after the adapter, indicator and listeners are set, so they are in place when the
        // banner builds its pages.
        banner.create()
    }


    /**
     * All three ids are sent as strings: i becomes postId, i2 becomes userPostId, and filterId
     * comes from the navigation argument categoryId.
     */
    override fun onPageRangeChanged(i: Int, i2: Int) {
        findNavController().navigate(
            R.id.action_global_searchPostFragment,
            bundleOf("postId" to i.toString(), "filterId" to navArgs.categoryId.toString(), "backToSearch" to false, "userPostId" to i2.toString())
        )
    }

    /**
     * Returns null while the view model has no banner value yet.
     */
    override fun getItems(): ArrayList<DiscoverResponseData>? {
        return viewModel.banners.value
    }

    // Instance
    var adapter: DiscoverAdapter? = null
    /**
     * Receives the room found by the broadcast check in onItemUpdated and the forwarded event-bus
     * calls.
     */
    private val eventBusMediator = EventBusMediatorInterfaceImp()
    private val broadcastChecker = CheckBroadcastInterfaceImp()
    val viewModel: HashtagCategoryViewModel by viewModels()
    private val navArgs: DiscoverFragmentArgs by navArgs()
    /**
     * Pixel gap, used both by the item decoration and in the item height calculation.
     */
    private val spacing = 6
    /**
     * Column count for the grid and the height calculation.
     */
    private val spanCount = 3

    /**
     * Runs on view creation and from onNearEnd, each time with the same filter argument.
     */
    fun loadHashtagsData() {
        viewModel.getHashtagsData(navArgs.filterArgument)
    }

    /**
     * Sends a broadcast check, then shows the leave-room dialog with the current live-room state.
     * One callback clears the check with test(false), hands the checked room to the event bus and
     * then opens the item. Another opens it directly, and the empty one does nothing.
     */
    override fun onItemUpdated(
        i: Int,
        groupId: Int?
    ) {
        broadcastChecker.sendCheck()
        LantaRenDialogsKt.showLeaveRoomFragmentDialog(this, isInLiveRoom(requireContext()), {
            broadcastChecker.test(false)
            eventBusMediator.onRoomUpdated(broadcastChecker.room!!)
            launchMisabexDetail(this, navArgs.isHashtag, i, groupId)
        }, {  }) { launchMisabexDetail(this, navArgs.isHashtag, i, groupId) }
    }

    /**
     * When isOwnId is true, an activity is started from a LandingContainer intent. Otherwise it
     * navigates with both ids as strings; a null requestCode becomes the text "null".
     */
    private fun launchMisabexDetail(
        fragment: HashtagCategoryFeedFragment,
        isOwnId: Boolean,
        misabexId: Int,
        requestCode: Int?
    ) {
        if (isOwnId) {
            val newIntent: Intent = LandingContainer.createMisabexIntent(
                fragment.requireContext(),
                misabexId.toString(),
                null
            )
            fragment.startActivity(newIntent)
        } else {
            fragment.findNavController()
                .navigate(
                    R.id.action_global_misabex,
                    bundleOf(
                        "EXTRA_USERID" to requestCode.toString(),
                        "EXTRA_FLICKZID" to misabexId.toString()
                    )
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding =
                DataBindingUtil.inflate<HashtagCategoryBinding>(inflater, R.layout.fragment_hashtag_category_feed, container, false)
        binding.setViewModel(viewModel)
        // Bound LiveData then stops updating the views once this view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Passing null lets the layout manager allocate one slot per span. The first span's position
     * is kept, so columns starting at 9, 10 and 11 store page = 9.
     */
    override fun onPause() {
        super.onPause()
        // Get visible items
        (binding.hashtagList.layoutManager as StaggeredGridLayoutManager)
                .findFirstVisibleItemPositions(null).let { if (it.isNotEmpty()) viewModel.page = it[0] }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Register
        broadcastChecker.attach(this, context ?: requireContext())
        // Calculate image size
        val displayMetrics = DisplayMetrics().also {
            requireActivity().windowManager.defaultDisplay.getMetrics(it)
        }
        val width: Int = displayMetrics.widthPixels
        // Each item is two column widths tall plus one gap. For width 1080: (1080 − 18) / 3 = 354,
        // then 354 × 2 + 6 = 714.
        val height: Int = ((width - spacing * spanCount) / spanCount) * 2 + spacing
        // Create new layout manager
        val layoutManager: StaggeredGridLayoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        // Set new adapter
        if (adapter == null) {
            // The adapter is a fragment field, so it survives view recreation and is built only
            // once, from the current list or an empty one.
            adapter = DiscoverAdapter(viewModel.hashtags.value ?: ArrayList(), this@HashtagCategoryFeedFragment, requireContext(), height)
        }
        binding.hashtagList.addItemDecoration(SpacingDecoration(spacing))
        binding.hashtagList.setLayoutManager(layoutManager)
        binding.hashtagList.setHasFixedSize(true)
        binding.hashtagList.adapter = adapter
        // Restores the position stored by onPause when the view is rebuilt.
        binding.hashtagList.scrollToPosition(viewModel.page)
        // The recycler is only shown when items besides the banner row are already present, such
        // as from a retained adapter. Otherwise it keeps its layout visibility until data arrives.
        if ((adapter?.itemCount ?: 0) > 1) binding.hashtagList.show()
        // Set refresh listener
        binding.refreshLayout.setOnRefreshListener(HashtagFeedRefreshListener(this))
        //  Set data observer
        viewModel.hashtags.observe(viewLifecycleOwner, HashtagFeedDataObserver(this))

        // Load hashtags
        loadHashtagsData()

        // Show the hashtag name
        binding.emptyText.text = "#${navArgs.filterArgument}"
    }

    override fun onUsernameClicked(roomName: String) {
        // The room name is URL-encoded so spaces or reserved characters cannot break the query
        // string.
        requireContext().startActivity(Intent(Intent.ACTION_VIEW).apply { data = "exampleapp://dv.example?previewRoom=${Uri.encode(roomName)}".toUri() })
    }

    override fun onItemAction(i: Int, i2: Int, groupId: Int?) {
        startActivity(GalreBexDetailActivity.createIntent(requireContext(), i, 0L, i2))
    }

    /**
     * This method and the next two pass their arguments unchanged to the event-bus mediator.
     */
    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) {
        eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)
    }

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

    override fun registerLifecycleOwnerEventBus(owner: LifecycleOwner, callbacksInterface: IxneNorListener, ignoreBackIcon: Boolean) {
        eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, ignoreBackIcon)
    }

    override fun onLinkClicked(id: String) {}

    /**
     * Delegates to the broadcast checker, which onItemUpdated also uses to clear its state.
     */
    override fun test(t: Boolean?): Boolean {
        return broadcastChecker.test(t)
    }

    /**
     * Reuses the same load as the first fetch, with no paging argument passed from here.
     */
    override fun onNearEnd() {
        loadHashtagsData()
    }
}
