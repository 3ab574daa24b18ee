/*
 * Shows the discover feed as a three-column grid inside a data-bound layout, backed by an
 * activity-scoped DiscoverViewModel so feed state and scroll index outlive this view.
 * onViewCreated attaches the broadcast checker, builds the adapter and grid, wires the refresh,
 * scroll and LiveData observers, then requests the first page. onResume rebuilds the layout
 * manager and onPause saves the first visible position, so the next setup scrolls back to it.
 * Adapter callbacks open post search, a detail activity, a room deep link or the misabex screen,
 * while event-bus calls are forwarded to eventBusMediator.
 */
package com.selrevel.refactor.discover.discoverfeed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.arasthel.spannedgridlayoutmanager.SpanSize
import app.databinding.DiscoverFeedBinding4
import app.anim.show
import app.main.ui.isInLiveRoom
import app.ixnenor.profile.LantaRenDialogsKt.showLeaveRoomFragmentDialog
import app.discover.DiscoverAdapter
import app.discover.DiscoverListener
import app.discover.feed.GridPostDataObserver
import app.discover.feed.GridPostRefreshListener
import app.discover.feed.GridPostScrollListener
import app.predicate.BooleanPredicate
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import com.arasthel.spannedgridlayoutmanager.SpannedGridLayoutManager
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class DiscoverTabGridPostFragment : Hilt_DiscoverTabGridPostFragment(), DiscoverListener,
    IxneNorEventBridge, BooleanPredicate {

    companion object {
        /**
         * Sent as the "filterId" navigation argument, so it always arrives as the string "0".
         */
        const val defaultValue = 0
    }

    val eventBusMediator = EventBusMediatorInterfaceImp()
    val checkBroadcast = CheckBroadcastInterfaceImp()

    /**
     * activityViewModels ties the model to the host activity, so other fragments of that activity
     * share it and it survives this view being destroyed.
     */
    private val viewModelHolder: DiscoverViewModel by activityViewModels()
    val viewModel get() = viewModelHolder
    lateinit var binding: DiscoverFeedBinding4

    /**
     * Assigned in setUpAdapter; onPause reads it, which works because onViewCreated always runs
     * setUpAdapter before any pause.
     */
    lateinit var spannedGridLayoutManager: SpannedGridLayoutManager

    /**
     * Created only once and reused when setUpAdapter runs again, so rebuilding the layout manager
     * keeps the same adapter and items.
     */
    var adapter: DiscoverAdapter? = null

    /**
     * Sets isRequesting before the null checks, so it is set even when navigation is skipped for
     * lack of a view, parent or grandparent. Navigation uses the grandparent's controller; for
     * example itemPosition 12 and newItem 7 give postId "12", userPostId "7" and filterId "0".
     */
    override fun onPageRangeChanged(itemPosition: Int, newItem: Int) {
        viewModel.isRequesting = true

        view?.apply {
            parentFragment?.apply {
                parentFragment?.let {
                    it.findNavController().navigate(
                        R.id.action_discoverHomeFragment_to_searchPostFragment,
                        Bundle().apply {
                            putString("postId", itemPosition.toString())
                            putString("filterId", defaultValue.toString())
                            putBoolean("backToSearch", false)
                            putString("userPostId", newItem.toString())
                        }
                    )
                }
            }
        }
    }

    /**
     * Runs from both onViewCreated and onResume, so on first display the grid is built twice: the
     * adapter is kept but a new layout manager replaces the old one each time.
     */
    private fun setUpAdapter() {
        if (adapter == null) {
            adapter = DiscoverAdapter(viewModel.feedState, this, requireContext())
        }

        spannedGridLayoutManager = SpannedGridLayoutManager(
            orientation = SpannedGridLayoutManager.Orientation.VERTICAL,
            spans = 3
        ).apply {
            // Misabex items take two rows, every other item a single cell
            spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { position: Int ->
                val item = adapter!!.items[position] as DiscoverResponseData
                // The cast above throws if the adapter holds anything other than
                // DiscoverResponseData. The type match is exact and case-sensitive, so only
                // "misabex" gets the taller span.
                if (item.type == "misabex") SpanSize(
                    1,
                    2
                ) else SpanSize(1, 1)
            }

        }.also {
            it.requestLayout()
            binding.feedList.setLayoutManager(it)
            binding.feedList.getRecyclerView().setHasFixedSize(true)
            binding.feedList.setAdapter(adapter)
            // Restores the position that onPause stored in the shared view model.
            binding.feedList.getRecyclerView().scrollToPosition(
                viewModel.selectedIndex
            )
            // Thirty placeholder rows are shown until data arrives; the list itself is shown here
            // only if the adapter already holds items, as on resume.
            binding.feedList.addVeiledItems(30)
            binding.feedList.veil()
            if ((adapter?.itemCount ?: 0) > 0) {
                binding.feedList.getRecyclerView().show()
            }
        }
        // GridPostScrollListener gets this fragment as its callback target.
        binding.feedList.getRecyclerView().setOnScrollChangeListener(GridPostScrollListener(this))
    }

    // Requests the next page of the feed
    override fun onNearEnd() {
        // Uses the page id held by the view model, whereas the first load in onViewCreated passes
        // none.
        viewModel.getDiscoverData(viewModel.nextPageId)
    }


    override fun setupBanner(
        banner: BannerViewPager<DiscoverResponseData>,
        indicatorView: IndicatorView
    ) {
    }

    override fun getItems(): ArrayList<DiscoverResponseData>? = null

    override fun onUsernameClicked(roomName: String) {
        val viewIntent = Intent(Intent.ACTION_VIEW)
        viewIntent.data =
            Uri.parse("exampleapp://dv?previewRoom=" + roomName)
        requireContext().startActivity(viewIntent)
    }

    override fun onLinkClicked(id: String) {

    }

    /**
     * Answers the BooleanPredicate contract by handing the value to checkBroadcast.
     */
    override fun test(previewRoom: Boolean?): Boolean {
        return checkBroadcast.test(previewRoom)
    }

    /**
     * i becomes videoId and mediaType becomes userId; playback always starts at 0 and like is
     * ignored.
     */
    override fun onItemAction(i: Int, mediaType: Int, like: Int?) {
        requireContext().startActivity(
            GalreBexDetailActivity.createIntent(
                context = requireContext(),
                videoId = i,
                startPosition = 0L,
                userId = mediaType
            )
        )
    }

    override fun onItemUpdated(id: Int, misabexId: Int?) {

        // The check is sent before the dialog appears, whichever action the user then picks.
        checkBroadcast.sendCheck()

        // The clear and safe actions open the same misabex screen with the id as a string. Before
        // navigating, clear also calls test(false) and posts the room update. Cancel does nothing.
        showLeaveRoomFragmentDialog(
            this,
            isInLiveRoom(requireContext()),
            {
                checkBroadcast.test(false)
                // room!! throws if checkBroadcast holds no room when the clear action runs.
                eventBusMediator.onRoomUpdated(checkBroadcast.room!!)
                findNavController().navigate(
                    R.id.action_global_misabex,
                    bundleOf("EXTRA_FLICKZID" to id.toString())
                )
            },
            { },
            {
                findNavController().navigate(
                    R.id.action_global_misabex,
                    bundleOf("EXTRA_FLICKZID" to id.toString())
                )
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate<DiscoverFeedBinding4>(
            inflater,
            R.layout.fragment_discover_tab_grid_post,
            container,
            false
        )
        binding.setViewModel(viewModel)
        // Ties bound LiveData to the view lifecycle, so the layout stops updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setUpAdapter()
    }

    override fun onPause() {
        super.onPause()
        // Saved for the scrollToPosition call in the next setUpAdapter.
        viewModel.selectedIndex = spannedGridLayoutManager.firstVisiblePosition
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before any test or sendCheck call can reach checkBroadcast.
        checkBroadcast.attach(this, context ?: requireContext())

        setUpAdapter()

        // GridPostRefreshListener gets this fragment as its callback target for swipe-to-refresh.
        binding.swipeRefresh.setOnRefreshListener(GridPostRefreshListener(this))

        /**
         * LiveData observer for the discover feed
         * */
        viewModel.discoverPosts.observe(
            viewLifecycleOwner,
            GridPostDataObserver(this)
        )

        // The observer is registered first, so the first page's result reaches
        // GridPostDataObserver.
        viewModel.getDiscoverData()
    }

    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) {
        // Forwarded unchanged to eventBusMediator.
        eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)
    }

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner,
        callbacksInterface: IxneNorListener,
        isEnabled: Boolean
    ) {
        // Registration is handed to eventBusMediator with the given owner, listener and flag.
        eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, isEnabled)
    }
}
