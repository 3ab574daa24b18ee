/*
 * Shows one internal discover category as a grid of posts or, for "audio", a list of rooms, with a
 * banner and a category-specific header. onCreate copies the fragment arguments into the
 * activity-scoped DiscoverInternalsViewModel and starts the first fetch. onViewCreated sets up the
 * header, both adapters and the LiveData observers; the observer and listener classes receive this
 * fragment and call back into it. onNearEnd requests further pages, and onPause and onResume save
 * the scroll index and refill the grid. onStart and onStop time how long the screen is visible,
 * and a callback set in onViewCreated reports that time to analytics.
 */
package com.selrevel.refactor.discover.discoverfeed

import app.anim.hide
import app.anim.show
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.selrevel.R
import app.chat.listeners.JsonParser
import com.selrevel.core.models.User
import app.databinding.DiscoverBinding
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.refactor.component.ForceUpdateDialog
import com.selrevel.refactor.component.SubscribeDialog
import com.selrevel.refactor.component.UnlockDialog
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.ixnenor.camp.CampActivity
import com.selrevel.refactor.ixnenor.listroom.RoomViewModel
import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter
import app.ixnenor.profile.LantaRenDialogsKt.showLeaveRoomFragmentDialog
import app.main.ui.isInLiveRoom
import app.discover.DiscoverListener
import app.discover.feed.BannerAdapter
import app.discover.feed.DeepLinkClickListener
import app.discover.feed.DiscoverAdapter
import app.discover.feed.DiscoverInteractionsSource
import app.discover.feed.DiscoverInternalsListObserver
import app.discover.feed.DiscoverNavigator
import app.discover.feed.EpisodesClickListener
import app.discover.feed.InternalsClickListener
import app.discover.feed.InternalsRefreshListener
import app.discover.feed.IxneNorClickListener
import app.discover.feed.LandingClickListener
import app.discover.feed.MisabexNavigationClickListener
import app.discover.feed.PageChangeListener
import app.discover.feed.PlusCreationClickListener
import app.discover.feed.RoomActivityResultListener
import app.discover.feed.RoomListObserver
import app.discover.feed.RoomStateObserver
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.stream.activities.ScrollStreamsActivity
import app.stream.control.StreamPolicyAlerts
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.base.BaseActivity
import app.landing.LandingScreen
import com.selrevel.ui.landing.view.LandingContainer
import app.predicate.BooleanPredicate
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.uxcam.UXCam
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlinx.coroutines.launch

/**
 * Discover screen for a single internal category ("misabex", "audio" or "plus"), taken from the
 * fragment arguments. The ViewModels are activity-scoped, so the category, scroll position and
 * loading flag outlive this fragment's view and instance.
 */
@AndroidEntryPoint
class DiscoverInternalsFragment :
    Hilt_DiscoverInternalsFragment(),
    DiscoverListener,
    RoomAdapter.RoomAdapterListener,
    IxneNorEventBridge,
    BooleanPredicate {
    /**
     * Assigned in onCreateView, so it can only be read between onCreateView and the end of the
     * view's life.
     */
    lateinit var binding: DiscoverBinding
    /**
     * Rebuilt on every onViewCreated with the category's span count; onPause reads it, so the view
     * must have been created first.
     */
    private lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager

    /**
     * Created only while null, so the same adapter and its items survive when the view is
     * destroyed and created again within this fragment instance.
     */
    var internalsAdapter: DiscoverAdapter? = null

    /**
     * Holds the category, queryFilter, pageIndex, lastPosition, loading flag, timing fields and
     * the onRetry and onScrollRangeChanged callbacks that this fragment writes and reads.
     */
    val discoverViewModel by activityViewModels<DiscoverInternalsViewModel>()

    private val roomViewModel:RoomViewModel by activityViewModels()

    /**
     * Initialised only in the "audio" branch of onViewCreated, which is why resetAdapter touches
     * it only for that category.
     */
    lateinit var roomsAdapter: RoomAdapter

    /**
     * Only launched here, by onLinkClicked, so it has to be assigned before any link click reaches
     * this fragment.
     */
    lateinit var onStreamResultContracts: ActivityResultLauncher<Intent>

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * fragment is created, as the Activity Result API requires; results go to
     * RoomActivityResultListener.
     */
    private val plusDetailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RoomActivityResultListener(this))

    /**
     * A single instance is kept so the same observer is attached to roomViewModel.viewState on
     * each onViewCreated.
     */
    private val roomStateObserver: Observer<RoomViewModel.UiState2> = RoomStateObserver(this)

    private val eventBusMediator = EventBusMediatorInterfaceImp()

    /**
     * Attached to this fragment in onViewCreated; test and onItemUpdated rely on it.
     */
    private val broadcastChecker = CheckBroadcastInterfaceImp()

    /**
     * Gets its DiscoverNavigator callbacks and its activity-result registration in onViewCreated.
     */
    private val tracker = StreamPolicyAlerts()

    override fun setupBanner(
        banner: BannerViewPager<DiscoverResponseData>,
        indicatorView: IndicatorView,
    ) {
        banner.setScrollDuration(600)
        banner.setIndicatorStyle(2)
        // Ties the banner to the view lifecycle rather than the fragment lifecycle, so it follows
        // the view when the view is torn down.
        viewLifecycleOwner.lifecycle.addObserver(banner)
        banner.setRevealWidth(0)
        banner.setPageMargin(0)
        banner.setAutoPlay(false)
        banner.setCanLoop(false)
        banner.setIndicatorSlideMode(4)
        banner.setIndicatorSliderGap(resources.getDimensionPixelSize(R.dimen.dp_3))
        // Stops the parent from intercepting the down event, so horizontal swipes stay with the
        // banner inside the scrolling screen.
        banner.disallowParentInterceptDownEvent(true)
        banner.setIndicatorView(indicatorView)
        banner.setIndicatorSliderColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.transparent_white_20,
            ),
            ContextCompat.getColor(
                requireContext(),
                R.color.color_white,
            ),
        )
        banner.setAdapter(BannerAdapter {})
        banner.registerOnPageChangeCallback(PageChangeListener())
        // Page clicks go to DeepLinkClickListener, which receives this fragment.
        banner.setOnPageClickListener(DeepLinkClickListener(this))
        // Called after every setting above so that create() builds the banner with all of them
        // applied.
        banner.create()
    }

    /**
     * Requires the host activity to be a LandingScreen; any other host throws ClassCastException.
     * The room name is passed with an empty callback.
     */
    override fun onRoomClick(room: Room) {
        (activity as LandingScreen).moveToNewRoom(room.name, {})
    }

    override fun onCreateRoomClick() {
        // The slide animation bundle is built first and used only when the room-creation screen is
        // started.
        val options = ActivityOptions.makeCustomAnimation(activity, R.animator.slide_from_right, R.animator.slide_to_left ).toBundle()
        // A forced update for "selrevelAudio" blocks room creation and shows the update dialog
        // instead.
        if (ApplicationState.instance.isForceUpdateRequired("selrevelAudio")) {
            val version = ApplicationState.instance.getForceUpdateMessage("selrevelAudio")
            ForceUpdateDialog(false, version).show(parentFragmentManager, "ForceUpdate")
        } else {
            // The "goTo" extra with "goToCreateRoom" selects what IxneNorActivity opens.
            startActivity(
                Intent(requireContext(), IxneNorActivity::class.java)
                    .putExtra("goTo", "goToCreateRoom"),
                options
            )
        }
    }

    /**
     * Returns the current banner list, or null until bannerItemsLiveData has received its first
     * value.
     */
    override fun getItems(): ArrayList<DiscoverResponseData>? {
        return discoverViewModel.bannerItemsLiveData.value
    }

    override fun onItemAction(
        payload: Int,
        it: Int,
        lastPosition: Int?,
    ) {
        // Saved before launching so that the position is still available in the ViewModel when the
        // detail screen returns its result to RoomActivityResultListener.
        discoverViewModel.lastPosition = lastPosition
        plusDetailLauncher.launch(
            GalreBexDetailActivity.createIntent(
                requireContext(),
                payload, 0L, it,
            ),
        )
    }

    /**
     * Empties the grid adapter for every category; for "audio" it also replaces the rooms with an
     * empty list, which needs roomsAdapter to have been set in onViewCreated.
     */
    fun resetAdapter() {
        internalsAdapter?.clearItems()
        when (discoverViewModel.category) {
            "audio" -> {
                roomsAdapter.replaceRooms(arrayListOf())
            }
            else -> {
                internalsAdapter?.clearItems()
            }
        }
    }

    /**
     * For "audio" the post grid is always hidden whatever the flag is; other categories show or
     * hide the grid from the flag and always hide the room list.
     */
    fun updateRecyclerVisibility(isMainVisible: Boolean) {
        when (discoverViewModel.category) {
            "audio" -> {
                binding.postRecycler.hide()
            }
            else -> {
                binding.postRecycler.visibility = if (isMainVisible) View.VISIBLE else View.GONE
                binding.rooms.hide()
            }
        }
    }

    /**
     * Chooses the divider for the category; an unknown category gives null, so the ?. assignment
     * is skipped.
     */
    fun setTypeIconVisible(isTypeIcon: Boolean) {
        when (discoverViewModel.category) {
            "audio" -> binding.dividerOne
            "misabex" -> binding.dividerTwo
            "plus" -> binding.dividerThree
            else -> null
        }
            ?.visibility = if (isTypeIcon) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing null lets the layout manager allocate an array with one entry per span; entry 0
        // is the first span, and it holds RecyclerView.NO_POSITION when no item is visible.
        val lastVisibleItemsArray = staggeredGridLayoutManager.findFirstVisibleItemPositions(null)
        discoverViewModel.pageIndex = lastVisibleItemsArray[0]
        // Only categories other than "plus" and "audio" drop their grid items on pause.
        // onResume refills them from pagedItems.
        if (discoverViewModel.category != "plus") {
            if (discoverViewModel.category != "audio") {
                resetAdapter()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refills only an empty adapter, so items are not added twice when nothing was cleared on
        // pause; a null pagedItems value leaves the grid empty.
        internalsAdapter?.let {
            if (it.itemCount == 0) {
                discoverViewModel.pagedItems.value?.let { items -> it.addItems(items) }
            }
        }
    }

    override fun onLinkClicked(id: String) {
        val intent = Intent(requireContext(), ScrollStreamsActivity::class.java)
        // The clicked id goes into the "id" extra, and the result comes back through
        // onStreamResultContracts.
        intent.putExtra("id", id)
        onStreamResultContracts.launch(intent)
    }

    override fun onItemUpdated(
        misabexId: Int,
        position: Int?,
    ) {
        // Sends the check first, because the first dialog callback below reads
        // broadcastChecker.room and asserts that it is non-null.
        broadcastChecker.sendCheck()
        // The first lambda and the trailing lambda both set isLoading and navigate to the misabex
        // destination with the id as a string (42 becomes "42"); only the first also calls
        // test(false) and reports the room to the event bus. The middle lambda does nothing.
        showLeaveRoomFragmentDialog(this@DiscoverInternalsFragment, isInLiveRoom(requireContext()), {
            test(false)
            eventBusMediator.onRoomUpdated(broadcastChecker.room!!)
            // Setting isLoading to true makes onCreate skip the fetch when this screen is created
            // again after returning.
            discoverViewModel.isLoading.value = true
            val bundle =
                bundleOf(
                    "EXTRA_FLICKZID" to String.format(
                        "%s",
                        misabexId,
                    ),
                )
            findNavController().navigate(
                R.id.action_global_misabex,
                bundle,
            )
        }
            ,{

            }) {
            discoverViewModel.isLoading.value = true
            val bundle =
                bundleOf(
                    "EXTRA_FLICKZID" to String.format(
                        "%s",
                        misabexId,
                    ),
                )
            findNavController().navigate(
                R.id.action_global_misabex,
                bundle,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no category argument, the category keeps whatever value the activity-scoped
        // ViewModel already holds.
        arguments?.getString(EXTRA_CATEGORY)?.let {
            UXCam.tagScreenName("INTERNALS_TYPE_$it")
            discoverViewModel.category = it
            // An unknown category gives a null queryFilter, and the onScrollRangeChanged callback
            // then logs nothing.
            discoverViewModel.queryFilter = when (it) {
                "misabex" -> "dynamic_search_internal_misabex_session"
                "audio" -> "dynamic_search_internal_selrevel_audio_session"
                "plus" -> "dynamic_search_internal_selrevel_plus_session"
                else -> null
            }
        }
        arguments?.getString(EXTRA_CATEGORY_TITLE)?.let {
            // The title argument becomes the search query shown through the ViewModel.
            discoverViewModel.searchQuery.value = it
        }
        // Skips the fetch while isLoading is true, for example when coming back from the misabex
        // screen.
        if (discoverViewModel.isLoading.value != true) {
            discoverViewModel.getInternalData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DiscoverBinding.inflate(
                inflater,
                container,
                false,
            )
        // Data binding reads its state from the same activity-scoped ViewModel.
        binding.setViewModel(discoverViewModel)
        // Using the view lifecycle stops LiveData-driven binding updates once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Start of the visible span; onScrollRangeChanged treats a value of 0 as "already
        // reported".
        discoverViewModel.visibleStart = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        discoverViewModel.visibleEnd = System.currentTimeMillis()
        // Does nothing while onScrollRangeChanged is still null, that is before onViewCreated
        // first sets it.
        discoverViewModel.onScrollRangeChanged?.invoke(discoverViewModel.visibleStart, discoverViewModel.visibleEnd)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val contexts: Context = context ?: requireContext()
        // Must run before any dialog flow in onItemUpdated, which reads the checker's room.
        broadcastChecker.attach(this,contexts)
        val onBackPressedCallback =
            object : OnBackPressedCallback(true) {
                // Clears the lists and the adapter and resets isLoading to false before popping,
                // so the next onCreate of this screen fetches fresh data.
                override fun handleOnBackPressed() {
                    discoverViewModel.clearLists()
                    internalsAdapter?.clearItems()
                    discoverViewModel.isLoading.value = false
                    findNavController().popBackStack()
                }
            }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        val callbacks = DiscoverNavigator(this)
        tracker.callbacks = callbacks
        tracker.registerActivityResult(this)
        // Shows the category divider and hides the main grid until data arrives.
        setTypeIconVisible(true)
        updateRecyclerVisibility(false)
        // No branch matches an unknown category, so its header keeps the layout defaults and
        // roomsAdapter stays unassigned.
        when (discoverViewModel.category) {
            "misabex" -> {
                binding.titleText.text = resources.getText(R.string.trending_internals_create_content_misabex)
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_all_content_misabex,
                    ),
                )
                binding.icon.show()
                binding.topIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_all_content_misabex,
                    ),
                )
                binding.topIcon.show()
                binding.topIcon.setOnClickListener(MisabexNavigationClickListener(this))
                binding.bottomLayout.setOnClickListener(LandingClickListener(this))
            }
            "plus" -> {
                binding.titleText.text = resources.getText(R.string.trending_internals_create_content_selrevel_plus)
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_selrevel_plus_black,
                    ),
                )
                binding.icon.show()
                binding.topIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_selrevel_plus_white,
                    ),
                )
                binding.topIcon.show()
                binding.topIcon.setOnClickListener(EpisodesClickListener(this@DiscoverInternalsFragment))
                binding.bottomLayout.setOnClickListener(PlusCreationClickListener(this))
                binding.footerLayout.setBackgroundColor(requireContext().getColor(R.color.color_black))
                binding.topLayout.setBackgroundColor(requireContext().getColor(R.color.color_black))
                binding.footerText.setTextColor(requireContext().getColor(R.color.color_white))
                (requireActivity() as LandingContainer).applyDarkNavTheme()
            }
            "audio" -> {
                binding.titleText.text = resources.getText(R.string.trending_internals_create_content_selrevel_audio)
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_all_content_dv,
                    ),
                )
                binding.icon.show()
                binding.topIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_all_content_dv,
                    ),
                )
                binding.topIcon.show()
                binding.topIcon.setOnClickListener(IxneNorClickListener(this))
                // A new rooms adapter is created with an empty list on every view creation; the
                // data comes from the roomItemsLiveData observer.
                roomsAdapter = RoomAdapter(arrayListOf(), this, true, this)
                binding.rooms.adapter = roomsAdapter
                binding.postRecycler.hide()
                binding.rooms.show()
                binding.bottomLayout.setOnClickListener(InternalsClickListener(this))
            }
        }
        binding.refreshLayout.setOnRefreshListener(InternalsRefreshListener(this))
        // Reuses an adapter that survived an earlier view, so its items are not reloaded.
        if (internalsAdapter == null) {
            val interactionsSource = DiscoverInteractionsSource(this)
            internalsAdapter = DiscoverAdapter(interactionsSource, this, requireContext(), requireActivity() as AppCompatActivity)
        }
        // Example: "plus" gives 2 columns; "misabex", "audio" and any other value give 3.
        val spanCount = if (discoverViewModel.category == "plus") 2 else 3
        staggeredGridLayoutManager =
            StaggeredGridLayoutManager(
                spanCount,
                RecyclerView.VERTICAL,
            )
        binding.postRecycler.layoutManager = staggeredGridLayoutManager
        binding.postRecycler.setHasFixedSize(true)
        binding.postRecycler.adapter = internalsAdapter
        // Restores the first visible position saved in onPause.
        binding.postRecycler.scrollToPosition(discoverViewModel.pageIndex)

        // An adapter that still has items shows the grid at once; an empty one is filled from the
        // cached pagedItems, and otherwise the observers fill it later.
        internalsAdapter?.let {
            if (it.itemCount > 0) {
                binding.postRecycler.show()
            } else {
                val items = discoverViewModel.pagedItems.value
                if (items != null) {
                    it.addItems(items)
                }
            }
        }
        // All three observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed and are attached again on the next onViewCreated.
        roomViewModel.viewState.observe(viewLifecycleOwner, roomStateObserver)

        discoverViewModel.discoverItemsLiveData.observe(viewLifecycleOwner, DiscoverInternalsListObserver(this))
        discoverViewModel.roomItemsLiveData.observe(viewLifecycleOwner, RoomListObserver(this))
        // On a failed fetch, shows a short toast and leaves the screen through
        // JsonParser.goBackIfPresent.
        discoverViewModel.onRetry = {
            Toast.makeText(
                requireActivity() as BaseActivity,
                "Failed retrieving data",
                Toast.LENGTH_SHORT,
            ).show()
            JsonParser.goBackIfPresent(findNavController())
        }
        // Logs how many seconds the screen stayed visible under the current query filter
        discoverViewModel.onScrollRangeChanged = { start, end ->
            if (discoverViewModel.queryFilter != null) {
                val range = start
                // A start of 0 means the span was already reported, so nothing is logged until
                // onStart records a new start.
                if (range > 0) {
                    val mixPanel = Firebase.analytics
                    // Integer division truncates: a start of 10000 and an end of 25500 give 15
                    // seconds.
                    val difference = (end - range) / 1000

                    val bundle = Bundle().apply {
                        putLong("duration", difference)
                    }
                    Log.d("SEARCH_LOGS", "${discoverViewModel.queryFilter} $difference seconds")
                    // The event name is the category's queryFilter, and the duration is its only
                    // parameter.
                    mixPanel.logEvent(discoverViewModel.queryFilter!!, bundle)
                }
                // Reset even when nothing was logged, so each onStart–onStop span is reported at
                // most once.
                discoverViewModel.visibleStart = 0L
            }
        }
    }

    override fun onNearEnd() {
        // Fetches only while the ViewModel holds a next page id; a null id means no further page
        // is requested.
        discoverViewModel.nextPageId?.let {
            // Runs in the ViewModel's scope, so the request is not cancelled when this view goes
            // away.
            discoverViewModel.viewModelScope.launch {
                discoverViewModel.getInternalData(
                    it,
                )
            }
        }
    }

    override fun onUnlockRoom(room: Room) {
        // The dialog receives the room owner's id, name and avatar, and the required loves as a
        // string.
        val dialog =
            UnlockDialog(
                room.user.userId,
                room.user.attributes.userName,
                room.user.attributes.avatar,
                room.required_loves.toString(),
            )

        // Unlocking is handed to roomViewModel, with the dialog's own onUnlockDone as the
        // completion callback.
        dialog.onUnlock =
            {
                roomViewModel.unlockRoomWithLove(room, dialog.onUnlockDone)
            }
        dialog.show(
            childFragmentManager,
            null,
        )
    }

    override fun onPageRangeChanged(
        pos: Int,
        timeStamp: Int,
    ) {
    }

    override fun onUsernameClicked(roomName: String) {
    }

    override fun onItemSelected(position: Int) {
    }

    override fun onRoomSubscribe(
        room: Room,
        user: User,
    ) {
        // Users with the revenue badge flag set get the subscribe dialog here; all others are sent
        // to SubscribeToUserActivity for the room's user.
        if (ApplicationState.instance.preferences.user.attributes.revenueBadge.userRevenueBadge) {
            val dialog =
                SubscribeDialog(
                    user.userId,
                    user.attributes.userName,
                    user.attributes.avatar,
                )
            dialog.show(
                childFragmentManager,
                null,
            )
        } else {
            requireActivity().startActivity(
                SubscribeToUserActivity.newIntent(
                    requireContext(),
                    user.userId,
                ),
            )
        }
    }

    override fun test(t: Boolean?): Boolean {
        // Returns whatever result broadcastChecker gives for the same argument.
        return broadcastChecker.test(t)
    }

    override fun postDvEventGhostOut(
        wasClosed: Boolean,
        isCamp: Boolean,
        wasRemoved: Boolean,
    ) {
        // Passes the three flags to the event bus mediator unchanged.
        eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)
    }

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner,
        callbacksInterface: IxneNorListener,
        isDetached: Boolean,
    ) {
        // Registration with the given owner and listener is handled by the mediator.
        eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, isDetached)
    }

    override fun openCamp(roomId: Int) {
        // Opens the camp screen for the given room id, with false as the second intent argument.
        startActivity(CampActivity.createIntent(roomId, false))
    }

    companion object {
        /**
         * Argument keys read in onCreate; callers must pass the category and title under these
         * exact strings.
         */
        private const val EXTRA_CATEGORY = "internalType"
        private const val EXTRA_CATEGORY_TITLE = "internalTitle"
    }
}
