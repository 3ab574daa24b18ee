/*
 * Drives the discover home screen: it inflates a data-bound layout with a skeleton placeholder,
 * wires the misabex, livestream, GalreBex and audio-room section views plus a looping banner
 * pager, and feeds them by observing DiscoverHomeContentViewModel LiveData through dedicated
 * observer classes. Reloading goes through showSkeleton, which hides content, clears banners and
 * hashtag chips and asks the view model for fresh data; showContent then swaps the skeleton out
 * once per reload. Room-related taps first call checkBroadcastInterfaceImp.sendCheck(), then show
 * a leave-room dialog whose callbacks open room creation or navigate to misabex. Event-bus calls
 * from the IxneNorEventBridge interface are forwarded unchanged to eventBusMediatorInterfaceImp.
 */
package com.selrevel.refactor.discover.discoverfeed

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.selrevel.R
import app.anim.hide
import app.anim.makeInvisible
import app.anim.show
import com.selrevel.core.models.User
import app.databinding.DiscoverHomeBinding
import app.stream.control.StreamPolicyAlerts
import com.selrevel.refactor.component.ForceUpdateDialog
import com.selrevel.refactor.ixnenor.createroom.CreateRoomContainerBottomSheet
import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter
import app.ixnenor.profile.LantaRenDialogsKt.showLeaveRoomDialog
import app.ixnenor.profile.LantaRenDialogsKt.showLeaveRoomFragmentDialog
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.stream.activities.CameraStreamActivity
import com.selrevel.refactor.stream.activities.LandingStreamActivity
import com.selrevel.refactor.stream.activities.ScrollStreamsActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.base.BaseActivity
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity
import app.landing.LandingScreen
import com.selrevel.ui.landing.view.LandingContainer
import app.predicate.BooleanPredicate
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import app.ixnenor.listener.IxneNorListener
import app.ixnenor.listener.IxneNorEventBridge
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import app.discover.feed2.DiscoverListener
import app.discover.feed.BannerAdapter
import app.discover.feed.BannerClickHandler
import app.discover.feed.DiscoverNavigationBridge
import app.discover.feed.HashtagChipsObserver
import app.discover.feed.HomeActivityResultListener
import app.discover.feed.HomeAudioRoomsObserver
import app.discover.feed.HomeBannerVisibilityObserver
import app.discover.feed.HomeFirstSectionTitleObserver
import app.discover.feed.HomeGalreBexObserver
import app.discover.feed.HomeLivestreamObserver
import app.discover.feed.HomeMisabexObserver
import app.discover.feed.HomeRefreshListener
import app.discover.feed.HomeSecondSectionTitleObserver
import app.discover.feed.HomeSectionTitleObserver
import app.discover.feed.HomeThirdSectionTitleObserver
import app.discover.feed.HomeTitleTextObserver
import app.discover.feed.PagerPageListener
import app.discover.feed.PostInteractionsBridge
import app.discover.feed.TabSelectionListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiscoverHomeContentFragment : Hilt_DiscoverHomeContentFragment(), DiscoverListener,
    RoomAdapter.RoomAdapterListener, IxneNorEventBridge, BooleanPredicate {
    lateinit var binding: DiscoverHomeBinding
    /**
     * Guards showContent so the content swap happens only once between showSkeleton calls; false
     * means the skeleton is visible.
     */
    private var skeletonShown: Boolean = false
    /**
     * Being lateinit, it must be assigned before onTagClicked or onRefresh run, otherwise Kotlin
     * throws UninitializedPropertyAccessException on access.
     */
    lateinit var onStreamResultContracts: ActivityResultLauncher<Intent>
    private val eventBusMediatorInterfaceImp = EventBusMediatorInterfaceImp()
    private val checkBroadcastInterfaceImp = CheckBroadcastInterfaceImp()
    private val streamPolicyAlerts = StreamPolicyAlerts()
    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; results go to HomeActivityResultListener, which receives this
     * fragment.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            HomeActivityResultListener(this)
        )
    /**
     * activityViewModels scopes the model to the host activity, so its LiveData and pendingPage
     * outlive this fragment's view and are shared with other fragments of that activity.
     */
    val homeViewModel by activityViewModels<DiscoverHomeContentViewModel>()
    /**
     * Public getter over the private delegate, giving collaborators the same activity-scoped
     * DiscoverViewModel instance.
     */
    val discoverViewModel get() = discoverViewModelLazy
    private val discoverViewModelLazy by activityViewModels<DiscoverViewModel>()

    /**
     * Opens GalreBex creation with a slide-in-from-right, slide-out-to-left transition passed as
     * the start options bundle.
     */
    override fun onCreateClicked() {
        val builder = ActivityOptions.makeCustomAnimation(
            activity,
            R.animator.slide_from_right,
            R.animator.slide_to_left
        ).toBundle()
        startActivity(GalreBexCreationActivity.createIntent(requireContext()), builder)
    }

    /**
     * sendCheck runs before the dialog so the checker's room state is current when the dialog
     * reads test(null) and when the first callback reads room. Of the three callbacks, the first
     * calls test(false) and posts the room update before opening creation, the second does
     * nothing, and the third opens creation directly.
     */
    override fun onCreateRoomClick() {
        checkBroadcastInterfaceImp.sendCheck()
        showLeaveRoomDialog(
            requireActivity(), test(null),
            {
                test(false)
                // room must be non-null here; the !! operator throws NullPointerException
                // otherwise.
                eventBusMediatorInterfaceImp.onRoomUpdated(checkBroadcastInterfaceImp.room!!)
                ActivityOptions.makeCustomAnimation(
                    activity,
                    R.animator.slide_from_right,
                    R.animator.slide_to_left
                ).toBundle()
                var uiDialog: DialogFragment
                // When the "selrevelAudio" feature needs a forced update, the update dialog
                // replaces the create-room sheet.
                if (ApplicationState.instance.isForceUpdateRequired("selrevelAudio")) {
                    uiDialog = ForceUpdateDialog(
                        false,
                        ApplicationState.instance.getForceUpdateMessage("selrevelAudio")
                    )
                    uiDialog.show(parentFragmentManager, "ForceUpdate")
                } else {
                    uiDialog = CreateRoomContainerBottomSheet()
                    uiDialog.show(
                        parentFragmentManager,
                        DiscoverHomeContentFragment::class.java.name
                    )
                }

            }, {
            },
            {
                var uiDialog: DialogFragment
                ActivityOptions.makeCustomAnimation(
                    activity,
                    R.animator.slide_from_right,
                    R.animator.slide_to_left
                ).toBundle()
                // Same force-update branch as the first callback, without the leave-room and
                // room-update steps.
                if (ApplicationState.instance.isForceUpdateRequired("selrevelAudio")) {
                    uiDialog = ForceUpdateDialog(
                        false,
                        ApplicationState.instance.getForceUpdateMessage("selrevelAudio")
                    )
                    uiDialog.show(parentFragmentManager, "ForceUpdate")
                } else {
                    uiDialog = CreateRoomContainerBottomSheet()
                    uiDialog.show(
                        parentFragmentManager,
                        DiscoverHomeContentFragment::class.java.name
                    )
                }
            })
    }


    /**
     * id and userId are parsed with Integer.parseInt, so a non-numeric or out-of-range string
     * throws NumberFormatException before launch; page is stored on the shared view model first so
     * it is available when the detail activity returns through resultLauncher.
     */
    override fun onItemDetailsOpened(id: String, userId: String, page: Int?) {
        logSearchEvent("SEARCH_OPEN_SELREVEL_PLUS", id)
        homeViewModel.pendingPage = page
        resultLauncher.launch(
            GalreBexDetailActivity.createIntent(
                requireContext(),
                Integer.parseInt(id),
                0L,
                Integer.parseInt(userId)
            )
        )

    }

    /**
     * Only the first call after showSkeleton acts: it reveals content, hides the skeleton and
     * stops the pull-to-refresh spinner; repeated calls from the banner adapter callback return
     * early.
     */
    fun showContent() {
        if (!skeletonShown) {
            skeletonShown = true
            binding.contentGroup.show()
            binding.skeleton.hide()
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * Order matters: skeletonShown is reset so the next showContent takes effect, the existing
     * banner list is cleared in place (nothing happens if the value is null), new data is
     * requested, and old hashtag chips are removed so they do not stack with the reloaded ones.
     */
    fun showSkeleton() {
        binding.contentGroup.makeInvisible()
        binding.skeleton.show()
        skeletonShown = false

        homeViewModel.bannerLiveData.value?.clear()
        homeViewModel.getDiscoverContentData()
        clearAddedViews()
    }

    /**
     * Opens the stream scroller for a tag, passing the tag id as the "id" extra, after logging the
     * live-search event.
     */
    override fun onTagClicked(id: String) {
        logSearchEvent("SEARCH_OPEN_LIVE", id)
        val intent = Intent(requireContext(), ScrollStreamsActivity::class.java)
        intent.putExtra("id", id)
        onStreamResultContracts.launch(intent)
    }

    /**
     * Mirrors onCreateRoomClick but with the fragment-hosted dialog: the first callback leaves the
     * current room and posts the update before navigating, the last navigates without leaving, and
     * the middle one is empty.
     */
    override fun onCountUpdated(id: Int, position: Int?) {
        checkBroadcastInterfaceImp.sendCheck()
        showLeaveRoomFragmentDialog(
            this, test(null),
            {
                test(false)
                eventBusMediatorInterfaceImp.onRoomUpdated(checkBroadcastInterfaceImp.room!!)
                // The misabex id is passed as a string under EXTRA_FLICKZID.
                val args = bundleOf("EXTRA_FLICKZID" to id.toString())
                logSearchEvent("SEARCH_OPEN_MISABEX", id.toString())
                findNavController().navigate(R.id.action_global_misabex, args)
            }, {
            },
            {
                val args = bundleOf("EXTRA_FLICKZID" to id.toString())
                logSearchEvent("SEARCH_OPEN_MISABEX", id.toString())
                findNavController().navigate(R.id.action_global_misabex, args)
            })

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        UXCam.tagScreenName("DiscoverHomeContentFragment")
        // The view model is bound to the layout and the view lifecycle owner is set so data-bound
        // LiveData stops updating once the view is destroyed.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover_home_content, container, false)
        binding.setViewModel(homeViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // 32dp converted to pixels by screen density; at density 2.0 this is 64px.
        val discoverItemDividerWidth =
            (32 * binding.root.context.resources.displayMetrics.density).toInt()

        val metrics: DisplayMetrics = binding.root.context.resources.displayMetrics
        // Sizes the skeleton's a13 view to screen width minus that margin, for example 1080 - 64 =
        // 1016px on a 1080px-wide screen at density 2.0.
        binding.skeleton.findViewById<View>(R.id.a13).layoutParams.width =
            metrics.widthPixels - discoverItemDividerWidth
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val context = this.context ?: requireContext()
        checkBroadcastInterfaceImp.attach(owner = this, context = context)

        // Reset for a recreated view so the first showContent after new data reveals the content
        // again.
        skeletonShown = false
        streamPolicyAlerts.attachCallbacks(DiscoverNavigationBridge(this))
        streamPolicyAlerts.registerActivityResult(this)
        binding.refreshLayout.setOnRefreshListener(HomeRefreshListener(this))
        binding.customViewDiscoverMisabex.setupAdapter(this)
        binding.customViewDiscoverMisabex.setViewAllVisibility(false)
        // View-all opens the internals screen for misabex, passing the section title from the view
        // model, or an empty string when no title has arrived yet.
        binding.customViewDiscoverMisabex.setOnViewAllClick {
            Firebase.analytics.logEvent("dynamic_search_home_session", null)
            findNavController()
                .navigate(
                    R.id.action_discoverHomeFragment_to_discoverInternalsFragment,
                    bundleOf("internalType" to "misabex").apply {
                        putString(
                            "internalTitle",
                            (homeViewModel.misabexTitleLiveData.value ?: "")
                        )
                    })
        }

        binding.customViewDiscoverLivestream.setupAdapter(this)
        binding.customViewDiscoverLivestream.setViewAllVisibility(false)
        (binding.customViewDiscoverLivestream).showLiveImage()
        binding.customViewDiscoverLivestream.setOnViewAllClick {
            Firebase.analytics.logEvent("dynamic_search_home_session", null)
            startActivity(Intent(requireContext(), LandingStreamActivity::class.java))

        }
        binding.customViewDiscoverGalreBex.setCallbacks(PostInteractionsBridge(this))
        binding.customViewDiscoverGalreBex.setupAdapter(this)
        binding.customViewDiscoverGalreBex.setViewAllVisibility(false)
        (binding.customViewDiscoverGalreBex).showGalreBexImage()
        binding.customViewDiscoverGalreBex.setOnViewAllClick {
            findNavController()
                .navigate(R.id.action_discoverHomeFragment_to_discoverInternalsFragment, bundleOf("internalType" to "plus").apply {
                    putString("internalTitle", (homeViewModel.plusTitleLiveData.value ?: ""))
                })
        }

        // The audio section uses a compact RoomAdapter with this fragment as listener, shown in
        // secondList while firstList stays hidden.
        binding.customViewDiscoverSelrevelAudio.roomAdapter = RoomAdapter(
            arrayListOf(),
            this
        )
            .apply {
                isCompact = true

            }
        binding.customViewDiscoverSelrevelAudio.binding.secondList.adapter = binding.customViewDiscoverSelrevelAudio.roomAdapter
        binding.customViewDiscoverSelrevelAudio.binding.firstList.hide()
        binding.customViewDiscoverSelrevelAudio.binding.secondList.show()
        binding.customViewDiscoverSelrevelAudio.setViewAllVisibility(false)
        (binding.customViewDiscoverSelrevelAudio).showSelrevelAudioImage()
        binding.customViewDiscoverSelrevelAudio.setOnViewAllClick {
            findNavController()
                .navigate(R.id.action_discoverHomeFragment_to_discoverInternalsFragment, bundleOf("internalType" to "audio").apply {
                    putString("internalTitle", (homeViewModel.roomsTitleLiveData.value ?: ""))
                })
        }

        homeViewModel.bannerLiveData.observe(viewLifecycleOwner, HomeBannerVisibilityObserver(this))
        homeViewModel.misabexLiveData.observe(viewLifecycleOwner, HomeMisabexObserver(this))
        homeViewModel.plusLiveData.observe(viewLifecycleOwner, HomeGalreBexObserver(this))
        homeViewModel.livestreamLiveData.observe(viewLifecycleOwner, HomeLivestreamObserver(this))
        homeViewModel.hashtagLiveData.observe(viewLifecycleOwner, HashtagChipsObserver(this))
        homeViewModel.roomsLiveData.observe(viewLifecycleOwner, HomeAudioRoomsObserver(this))
        // When the shared DiscoverViewModel asks for more, the first tab is reselected and the
        // whole feed reloads through showSkeleton.
        discoverViewModel.onLoadMore = {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0), true)
            showSkeleton()
        }
        // Each section title has its own observer, so title and list updates for a section arrive
        // independently.
        homeViewModel.misabexTitleLiveData.observe(viewLifecycleOwner, HomeSectionTitleObserver(this))
        homeViewModel.livestreamTitleLiveData.observe(
            viewLifecycleOwner,
            HomeFirstSectionTitleObserver(this)
        )
        homeViewModel.plusTitleLiveData.observe(viewLifecycleOwner, HomeThirdSectionTitleObserver(this))
        homeViewModel.roomsTitleLiveData.observe(
            viewLifecycleOwner,
            HomeSecondSectionTitleObserver(this)
        )
        homeViewModel.hashtagTitleLiveData.observe(viewLifecycleOwner, HomeTitleTextObserver(this))
        binding.bannerPager.setScrollDuration(400)
        binding.bannerPager.setIndicatorStyle(2)
        // Adding the pager as a lifecycle observer ties its auto-play to the view lifecycle rather
        // than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(binding.bannerPager)
        binding.bannerPager.setPageMargin(0)
        binding.bannerPager.setRevealWidth(0)
        binding.bannerPager.setAutoPlay(true)
        binding.bannerPager.setCanLoop(true)
        binding.bannerPager.setIndicatorSlideMode(4)
        binding.bannerPager.setIndicatorSliderGap(
            resources.getDimensionPixelSize(R.dimen.dp_3)
        )
        binding.bannerPager.disallowParentInterceptDownEvent(true)
        binding.bannerPager.setIndicatorView(binding.pageIndicator)

        binding.bannerPager.setIndicatorSliderColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.transparent_white_20
            ),
            ContextCompat.getColor(requireContext(), R.color.color_white)
        )
        // The adapter gets showContent as its callback, so banner content can end the skeleton
        // phase.
        binding.bannerPager.setAdapter(BannerAdapter { showContent() })

        binding.bannerPager.registerOnPageChangeCallback(PagerPageListener())

        binding.bannerPager.setOnPageClickListener(BannerClickHandler(this))

        // create() comes after every setter and the adapter so the pager builds with the full
        // configuration.
        binding.bannerPager.create()
        // Hide the view of the first tab
        binding.tabLayout.getChildAt(0).let { (it as ViewGroup).getChildAt(0).setVisibility(View.GONE) }
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
    }

    /**
     * Starts camera streaming through onStreamResultContracts; context may be null if the fragment
     * is detached.
     */
    override fun onRefresh() {
        onStreamResultContracts.launch(Intent(context, CameraStreamActivity::class.java))
    }

    override fun onRoomSubscribe(room: Room, user: User) {

    }

    /**
     * The host activity must implement LandingScreen, otherwise the cast throws
     * ClassCastException. The analytics event is passed as a callback to moveToNewRoom.
     */
    override fun onRoomClick(room: Room) {
        (activity as LandingScreen).moveToNewRoom(
            room.name,
            {
                logSearchEvent(
                    "SEARCH_OPEN_SELREVEL_AUDIO",
                    room.name
                )
            })
    }

    /**
     * Tab selection is handled by TabSelectionListener; this callback does nothing.
     */
    override fun onItemSelected(position: Int) {

    }

    override fun onUnlockRoom(room: Room) {

    }

    // CampActivity is not in the build yet, so a camp tile of the rooms section opens nothing here.
    override fun openCamp(campId: Int) {
    }

    /**
     * The host activity must be a LandingContainer or the cast throws ClassCastException.
     */
    override fun onCancelled() {
        (activity as LandingContainer).startVideoCreation()
    }

    /**
     * Chips added to hashtagContainer are recorded here so a reload can remove exactly those
     * views.
     */
    val addedViews: ArrayList<View> = arrayListOf()
    /**
     * Each recorded view is removed from the container, then the list is emptied so a second call
     * removes nothing and the list does not keep detached views.
     */
    fun clearAddedViews() {
        addedViews.forEach {
            binding.hashtagContainer.removeView(it)
        }
        addedViews.clear()
    }


    /**
     * Logs under the "SEARCH_LOGS" category through the host activity, which must be a
     * BaseActivity or the cast throws ClassCastException.
     */
    fun logSearchEvent(eventName: String, id: String) {
        (activity as BaseActivity).logAnalyticsEvent(eventName, id, "SEARCH_LOGS")

    }

    /**
     * Room checks are forwarded to checkBroadcastInterfaceImp, which also holds the room used by
     * the create and misabex flows.
     */
    override fun test(isLeaveCurrentRoom: Boolean?): Boolean =
        checkBroadcastInterfaceImp.test(isLeaveCurrentRoom)

    /**
     * Forwards the ghost-out event arguments to the mediator without changing them.
     */
    override fun postDvEventGhostOut(
        wasClosed: Boolean,
        isCamp: Boolean,
        wasRemoved: Boolean
    ) {
        eventBusMediatorInterfaceImp.postDvEventGhostOut(
            wasClosed,
            isCamp,
            wasRemoved
        )
    }

    /**
     * Forwards the return-to-room ping to the mediator with the same flags.
     */
    override fun postDvServicePingReturnToRoom(
        isClearTop: Boolean,
        isCamp: Boolean
    ) {
        eventBusMediatorInterfaceImp.postDvServicePingReturnToRoom(
            isClearTop,
            isCamp
        )
    }

    /**
     * Registration is delegated, so the mediator, not this fragment, tracks the owner and listener
     * and honours registerOnTop.
     */
    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner,
        callbacksInterface: IxneNorListener,
        registerOnTop: Boolean
    ) {
        eventBusMediatorInterfaceImp.registerLifecycleOwnerEventBus(
            owner,
            callbacksInterface, registerOnTop
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
