/*
 * Shows a paged feed of items in a ViewPager2 together with a comments bottom sheet, and wires the
 * fragment's view models, observers and callbacks to each other. onCreateView inflates the
 * data-bound layout and copies any pendingItems into the feed view model. onViewCreated then
 * resets paging, attaches the adapter and page listener, observes the item and loading LiveData,
 * and starts the first getMisabex load. Bottom-sheet state changes write the loading LiveData, and
 * an open comment request sets it as well. Video-creation results go to ExportResultHandler and
 * picked content goes to FeedUriConsumer.
 */
package com.selrevel.refactor.misabex.feed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.databinding.MisabexFeedBinding
import app.misabex.feed.BottomSheetStateObserver
import app.misabex.feed.CommentDeletedObserver
import app.misabex.feed.ExportResultHandler
import app.misabex.feed.FeedCallbacks
import app.misabex.feed.FeedItemsObserver
import app.misabex.feed.FeedPageChangeListener
import app.misabex.feed.FeedPageScroller
import app.misabex.feed.FeedPagerAdapter
import app.misabex.feed.FeedUriConsumer
import app.ui.support.ImageLoader
import app.video.export.VideoExportContract
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.ve.flow.VideoCreationActivity
import com.selrevel.R
import com.selrevel.refactor.comments.CommentsViewModel
import com.selrevel.refactor.misabex.item.MisabexItemFragment
import com.selrevel.refactor.misabex.publish.MisabexPublishViewModel
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Hosts the misabex pager and its comments bottom sheet, and handles the feed callbacks, export
 * results and bottom-sheet state changes.
 */
class MisabexFeedFragment : Hilt_MisabexFeedFragment(), FeedCallbacks {
    lateinit var binding: MisabexFeedBinding
    var adapter: FeedPagerAdapter? = null
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback
    /**
     * Tag of the child item fragment whose caption onActivityResult updates after an edit.
     */
    var itemFragmentTag: String? = null
    /**
     * Items handed in before the view exists; onCreateView copies them into the feed view model.
     */
    var pendingItems: List<MisabexItemModel>? = null

    val publishViewModel: MisabexPublishViewModel by activityViewModels()
    val feedViewModel: MisabexFeedViewModel by viewModels()
    private val commentsViewModel: CommentsViewModel by viewModels()

    /**
     * Read from the arguments on first use; a missing argument yields an empty string.
     */
    private val userId: String by lazy {
        arguments?.getString("EXTRA_USERID") ?: ""
    }

    private val misabexId: String by lazy {
        arguments?.getString("EXTRA_FLICKZID") ?: ""
    }

    private val isSoundEnabled: Boolean by lazy {
        ApplicationState.instance.preferences.isMediaSoundEnabled
    }

    /**
     * Lazy, so the first read (in onViewCreated) is what triggers the comment fetch. For example,
     * an id of 5 fetches comment 5 and yields true, an id of -1 fetches nothing but still yields
     * true, and 0 or a missing argument yields false.
     */
    val isShowComments: Boolean by lazy {
        val misabexIdComment = arguments?.getInt("EXTRA_MISABEX_ID_COMMENT", DEFAULT_POSITION) ?: DEFAULT_POSITION
        if (misabexIdComment > DEFAULT_POSITION) {
            commentsViewModel.getComment(misabexIdComment)
        }
        misabexIdComment != DEFAULT_POSITION
    }

    val misabexProfileUserData: List<MisabexItemModel> by lazy {
        arguments?.getParcelableArrayList("EXTRA_FLICKZDATA") ?: emptyList()
    }

    /**
     * Launchers are registered as field initializers because registerForActivityResult must run
     * before the fragment is started.
     */
    private val createVideoRequest =
        registerForActivityResult(VideoExportContract(), ExportResultHandler(this@MisabexFeedFragment))

    private val uriPickLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), FeedUriConsumer(this@MisabexFeedFragment))

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onItemRemoved() {
        // Opens camera-based video creation with no source clip; the result reaches
        // ExportResultHandler.
        launchVideoCreation(Uri.EMPTY)
    }

    fun launchVideoCreation(uri: Uri) {
        val intent = VideoCreationActivity.startFromCamera(
            requireActivity(),
            PipConfig(uri, false),
            null,
            null
        )
        createVideoRequest.launch(intent, null)
    }

    /**
     * Copies only the isIndexed flag onto the feed item with the same id; a null model or an id
     * with no match changes nothing.
     */
    fun syncActionsFrom(model: MisabexItemModel?) {
        if (model != null) {
            feedViewModel.items.find { it.id == model.id }?.apply {
                actions?.isIndexed = model.actions.isIndexed
            }
        }
    }

    /**
     * Shows the overlay and reloads the feed as the "you" type; it is also the upload-finished
     * callback.
     */
    override fun onFeedLoaded() {
        binding.overlayView.visibility = View.VISIBLE
        adapter?.clearItems()
        feedViewModel.changeFeedType("you")
    }

    override fun onRefresh() {
        adapter?.clearItems()
        feedViewModel.changeFeedType("discover")
    }

    override fun onFeedEmpty() {
        // Cancels any running feed job before resetting paging, so the reload starts again from
        // the first page.
        adapter?.clearItems()
        feedViewModel.apply {
            feedJob?.cancel()
            resetPaging()
            getMisabex()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 with RESULT_OK is handled; the caption is written to the item at
        // the index held in loveCount and to the matching child fragment's title.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val caption = data.getStringExtra("editedCaption")
                caption?.let {
                    feedViewModel.items[feedViewModel.loveCount.value!!].title = caption
                }
                val feedItemFragment =
                    childFragmentManager.findFragmentByTag(itemFragmentTag) as MisabexItemFragment
                feedItemFragment.itemViewModel.titleText.value = caption
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_misabex_feed,
            container,
            false
        )
        binding.apply {
            setPublishViewModel(this@MisabexFeedFragment.publishViewModel)
            setFeedViewModel(this@MisabexFeedFragment.feedViewModel)
            lifecycleOwner = viewLifecycleOwner
            setSettingsModel(this@MisabexFeedFragment)
        }

        // Restores items held before the view existed, as a fresh mutable copy.
        pendingItems?.let {
            feedViewModel.items = it.toMutableList()
        }

        // Volume is all or nothing: 1f when media sound is enabled, else 0f.
        feedViewModel.updateVolume(if (isSoundEnabled) 1f else 0f)
        val layoutParams = binding.tabTitle.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the tab title below the status bar: its height plus 20.
        layoutParams.topMargin =
            ImageLoader.getStatusBarHeight(requireActivity()) + 20
        binding.tabTitle.layoutParams = layoutParams
        return binding.root
    }

    override fun onDestroyView() {
        // Bound references compare equal only for the same receiver and function, so the callback
        // is cleared only while it still belongs to this fragment.
        if (publishViewModel.onUploadFinished == this::onFeedLoaded) publishViewModel.onUploadFinished = {}
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        publishViewModel.isMainFeedToBeReloaded = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scrolling to a found index is deferred by 100 ms through FeedPageScroller.
        feedViewModel.onIndexFound = {
            val handler = Handler()
            handler.postDelayed(
                FeedPageScroller(
                    this@MisabexFeedFragment,
                    it
                ), 100
            )
        }
        feedViewModel.onIndexSelected = {
            binding.contentPager.setCurrentItem(it, true)
        }
        // Paging is reset before the adapter is attached and before getMisabex runs later in this
        // method.
        feedViewModel.resetPaging()
        adapter = FeedPagerAdapter(this)
        binding.contentPager.setAdapter(adapter)
        // Keeps two pages on each side of the current one alive.
        binding.contentPager.offscreenPageLimit = 2
        feedViewModel.apply {
            // Setting the user only restarts paging at the first page
            this@MisabexFeedFragment.userId.let {
                pageNumber = 1
            }
            lastId = this@MisabexFeedFragment.misabexId
            (this@MisabexFeedFragment.misabexProfileUserData as? MutableList<MisabexItemModel>)?.let {
                pendingItems.clear()
                pendingItems.addAll(it)
            }
            // The user status flag is true only when profile items were supplied.
            userStatusFlag.value = pendingItems.isNotEmpty()
        }

        pageChangeCallback = FeedPageChangeListener(
            this@MisabexFeedFragment
        )
        binding.contentPager.registerOnPageChangeCallback(pageChangeCallback)
        feedViewModel.liveItems.observe(
            viewLifecycleOwner,
            FeedItemsObserver(this@MisabexFeedFragment)
        )
        feedViewModel.getMisabex()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.fragmentContainer)

        feedViewModel.loading.observe(
            viewLifecycleOwner,
            BottomSheetStateObserver(
                this@MisabexFeedFragment
            )
        )

        // Leaves the screen once a deletion empties the adapter.
        feedViewModel.deleteCallback = {
            if (adapter?.items?.size!! < 1) {
                requireActivity().onBackPressed()
            }
        }

        commentsViewModel.errorLiveData.observe(
            viewLifecycleOwner,
            CommentDeletedObserver(
                this@MisabexFeedFragment
            )
        )

        // Cleared again in onDestroyView if it still points here.
        publishViewModel.onUploadFinished = this@MisabexFeedFragment::onFeedLoaded

        BottomSheetBehavior.from(binding.fragmentContainer)
            .addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Keeps the loading LiveData in step with the sheet: true when expanded and false
                // when collapsed. The activity is cast to LandingContainer and rewired only while
                // it is not destroyed.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            feedViewModel.loading.value = true
                            val landingContainer = requireActivity() as LandingContainer
                            if (!landingContainer.isDestroyed) {
                                landingContainer.connectNavToBottom()
                            }
                        }

                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            feedViewModel.loading.value = false
                            val landingContainer = requireActivity() as LandingContainer
                            if (!landingContainer.isDestroyed) {
                                landingContainer.connectRoomInfoToToolbar()
                            }
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })

        // Restores the "you" feed state when the view is recreated with that type already
        // selected.
        if (feedViewModel.feedType.value == "you") {
            onFeedLoaded()
        }

        // Reading isShowComments here performs its first evaluation; when true, the loading flag
        // is set so the comments sheet opens.
        if (isShowComments) {
            feedViewModel.loading.value = true
        }
    }
}
