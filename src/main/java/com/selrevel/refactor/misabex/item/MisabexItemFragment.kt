package com.selrevel.refactor.misabex.item

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import app.common.actionsheet.ActionSheetController
import app.common.actionsheet.ActionSheetItem as ActionItem
import app.databinding.MisabexFeedBinding
import app.dialog.Dialogs
import app.misabex.edit.listeners.PlayerCallbacks
import app.misabex.feedback.DeleteMisabexClickListener
import app.misabex.feedback.DirectExecutor
import app.misabex.feedback.DiscontinuityLogger
import app.misabex.feedback.MisabexFeatureObserver
import app.misabex.feedback.MisabexGestureListener
import app.misabex.feedback.MisabexItemCallbacks
import app.misabex.feedback.MisabexLikeObserver
import app.misabex.feedback.GestureTouchListener
import app.misabex.feedback.ItemDialogDismissListener
import app.misabex.feedback.ItemScrollListener
import app.misabex.feedback.ShowDialogResultHandler
import app.misabex.feedback.TitleObserver
import app.helpers.common.isTablet
import app.loves.animation.FeatureConfig
import app.loves.animation.LoveAnimationManager
import app.loves.animation.LovesAnimationController
import app.loves.animation.LovesEvent
import app.loves.animation.LovesEventStore
import app.share.sheet.ShareContentSheetView
import app.share.sheet.ShareSheetCallback
import app.sheet.recycler.SheetItem
import com.selrevel.R
import com.selrevel.model.ItemConversation
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.refactor.common.sharecontent.ShareContentImp
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel
import com.selrevel.refactor.selrevel.report.ReportActivity
import com.selrevel.refactor.misabex.edit.EditMisabexActivity
import com.selrevel.refactor.misabex.feed.MisabexFeedFragment
import com.selrevel.refactor.misabex.feed.MisabexFeedViewModel
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImp
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point. The parent must be a MisabexFeedFragment, because onCreate, onViewCreated and
 * several callbacks cast parentFragment to it and throw ClassCastException otherwise.
 */
@AndroidEntryPoint
class MisabexItemFragment : Hilt_MisabexItemFragment(),
    MisabexItemCallbacks,
    ShareContentSheetView {

    /**
     * Assigned in onCreateView. The icon hiders and all callbacks read it, so they must not run
     * before the view exists.
     */
    lateinit var binding: MisabexFeedBinding
    /**
     * Built in onCreate and released in onDestroy, so one player lives as long as the fragment
     * instance and survives view recreation.
     */
    lateinit var exoPlayer: ExoPlayer
    var downloadManager: DownloadManager? = null
    lateinit var dataSourceFactory: DefaultHttpDataSource.Factory
    lateinit var cacheDataSourceFactory: CacheDataSource.Factory
    var loveAnimationManager: LoveAnimationManager? = null
    lateinit var feedViewModel: MisabexFeedViewModel
    /**
     * Love animation slot, read and advanced only through the LovesAnimationController below.
     */
    var loveIndex = 0
    /**
     * Stays 0 when the arguments carry no usable "id".
     */
    private var feedItemId = 0
    private var isFirstLoad = false


    private val shareContentDelegate =
        ShareContentImp()

    private val shareContentViewModel: ShareContentViewModel by activityViewModels()


    val itemViewModel: MisabexItemViewModel by viewModels()


    /**
     * Keyed by animation index and scoped to the fragment instance. An index never saved reads
     * back as HiddenEvent.
     */
    private val animationStates =
        HashMap<Int, LovesEvent>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Set here so the player setup has the feed model early. It is assigned again in
        // onViewCreated.
        feedViewModel =
            (parentFragment as MisabexFeedFragment).feedViewModel


        val player =
            ExoPlayer.Builder(requireContext())
                .build()

        exoPlayer = player


        player.W(
            DiscontinuityLogger(this)
        )


        val executor =
            DirectExecutor.getInstance()


        dataSourceFactory =
            DefaultHttpDataSource.Factory()


        downloadManager =

            if (downloadManager?.isInitialized == true) {

                DownloadManager(

                    requireContext(),

                    ApplicationState.databaseProvider,

                    ApplicationState.downloadCache,

                    dataSourceFactory,

                    executor

                )

            } else {

                downloadManager

            }


        downloadManager?.c(3)


        exoPlayer.d(
            Player.REPEAT_MODE_ONE
        )


        exoPlayer.S(2)


        // Plays from the download cache without writing to it.
        cacheDataSourceFactory =
            CacheDataSource.Factory()
                .setCache(

                    ApplicationState.downloadCache

                )
                .setUpstreamDataSourceFactory(dataSourceFactory)
                .setCacheWriteDataSinkFactory(null)
    }


    override fun onCreateView(

        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding =

            DataBindingUtil.inflate(

                inflater,

                R.layout.fragment_misabex_item,

                container,

                false

            )


        binding.itemViewModel =
            itemViewModel


        binding.lifecycleOwner =
            viewLifecycleOwner


        // The layout receives this fragment as its playerState variable.
        binding.playerState =
            this


        return binding.root

    }


    override fun onDestroy() {

        super.onDestroy()


        // Paired with the creation in onCreate rather than the view, so the player is freed once
        // per fragment.
        exoPlayer.release()


        downloadManager?.release()

    }


    override fun onResume() {

        super.onResume()


        exoPlayer.play()


        // Each resume starts with the caption collapsed, no extra padding and the fade hidden.
        // That matches the 0 to 1 fade the caption animation expects when it expands.
        binding.captionText.setCollapsed(true)


        binding.captionContainer.setContentPadding(

            0,

            0,

            0,

            0

        )


        binding.captionFade.alpha = 0f

    }


    override fun onPause() {

        super.onPause()


        // Pausing and rewinding to 0 means an item always restarts from the beginning when it
        // becomes visible again.
        exoPlayer.pause()


        exoPlayer.seekTo(0L)

    }


    override fun onViewCreated(

        view: View,

        savedInstanceState: Bundle?

    ) {

        super.onViewCreated(

            view,

            savedInstanceState

        )


        feedViewModel =

            (parentFragment as MisabexFeedFragment)
                .feedViewModel


        binding.feedViewModel =
            feedViewModel


        // Only one of the two player views gets the player and is visible at a time.
        if (
            requireActivity().isTablet()
        ) {

            binding.tabletPlayerView.player =
                exoPlayer


            binding.playerView.visibility =
                View.GONE


            binding.tabletPlayerView.visibility =
                View.VISIBLE

        } else {

            // Phone

            binding.playerView.player =
                exoPlayer


            binding.tabletPlayerView.visibility =
                View.GONE


            binding.playerView.visibility =
                View.VISIBLE


            // On phones the guideline moves to 90% of the layout.
            binding.guideline.setGuidelinePercent(

                0.90f

            )

        }


        // Bundle.getInt returns 0 for a missing key, so this is null only when there are no
        // arguments at all.
        val itemId = arguments?.getInt("id")

        if (itemId != null) {
            feedItemId = itemId
        }

        // Playback is set up here only if the feed already holds this item. Otherwise the progress
        // bar stays visible.
        if (!feedViewModel.items.isEmpty()) {

            val misabexItem = feedViewModel.items.firstOrNull { it.id == itemId }

            if (misabexItem != null) {

                itemViewModel.misabexItem.postValue(misabexItem)

                // The download is keyed by the item id as a string, so the same item always maps
                // to the same download id.
                val downloadRequest =
                    DownloadRequest.Builder(
                        misabexItem.id.toString(),
                        Uri.parse(misabexItem.media)
                    ).build()

                downloadManager?.addDownload(downloadRequest)

                // The media source reads through cacheDataSourceFactory. Bytes already in the
                // download cache are served from it, and the rest comes over HTTP.
                exoPlayer.e(
                    ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                        .createMediaSource(downloadRequest.toMediaItem())
                )
                exoPlayer.b()
                itemViewModel.addView()
                // Reports the count including this open. An item loaded with viewCount 41 sends
                // 42.
                itemViewModel.updateViewers(misabexItem.viewCount + 1, feedItemId, "misabex")
                binding.progressBar.visibility = View.GONE
            }
        }


        val position = arguments?.getInt("position")


        // Loves Animation

        loveAnimationManager =
            LovesAnimationManagerImp(

                decorView = binding.misabexItemLove,


                love3xContainer =
                    binding.love100Container,


                love2xContainer =
                    binding.love1000Container,


                love1xContainer =
                    binding.love500Container,


                star3xContainer =
                    binding.lottieLoveMultilove,


                container =
                    listOf(

                        binding.lottieLove,

                        binding.lottieLove1,

                        binding.lottieLove2,

                        binding.lottieLove3,

                        binding.lottieLove4

                    ).toMutableList(),


                flag =
                    FeatureConfig.FeatureMisabex(),


                controller =
                    object : LovesAnimationController {

                        // Index state lives in loveIndex, so the manager and the fragment share
                        // one counter.
                        override fun getIndex(): Int =
                            loveIndex


                        override fun setIndex(
                            index: Int
                        ) {

                            loveIndex = index

                        }


                        override fun setLoveType(
                            type: Int
                        ) {

                            // Not used in Misabex controller

                        }


                        override fun getLoveType(): Int =
                            0


                        // Sends only if the balance stays at or above zero. With loveCount 5,
                        // power 5 passes and leaves 0, while power 6 opens subscriptions and
                        // returns false.
                        override fun sendLoves(
                            power: Int
                        ): Boolean =

                            if (

                                (feedViewModel
                                    .loveCount
                                    .value ?: 0) - power >= 0

                            ) {

                                // lovesProvider returns feedViewModel.loveCount. The deduction
                                // therefore lowers one balance shared by every item in the feed,
                                // before giveLoves sends it.
                                binding.itemViewModel?.let { viewModel ->

                                    viewModel.lovesProvider?.invoke()?.value =

                                        viewModel
                                            .lovesProvider?.invoke()?.value!! - power


                                    viewModel.giveLoves(power)

                                }


                                true

                            } else {

                                navigateToSubscriptions()


                                false

                            }


                        override fun reset() {
                        }


                        override fun incrementIndex() {

                            loveIndex++

                        }


                        override fun isActive(): Boolean =
                            true

                    },


                store =
                    object : LovesEventStore {

                        // The start index is fixed at 0, and setStartIndex ignores its argument.
                        override fun getStartIndex(): Int =
                            0


                        override fun setStartIndex(
                            index: Int
                        ) {
                        }


                        override fun saveAnimationState(

                            index: Int,

                            animationState: LovesEvent

                        ) {

                            animationStates[index] =
                                animationState

                        }


                        override fun getAnimationState(
                            index: Int
                        ): LovesEvent =

                            animationStates[index]
                                ?: LovesEvent.HiddenEvent

                    },


                itemId =
                    feedItemId

            )


        // Share Content

        val shareSheetCallBack = object : ShareSheetCallback {

            // Prefers the application context so the sheet does not hold the activity. When
            // detached, requireContext throws IllegalStateException.
            override fun getContext(): Context {
                return this@MisabexItemFragment.activity?.applicationContext ?: requireContext()
            }

            override fun getActivity(): FragmentActivity? {
                return this@MisabexItemFragment.activity
            }

            // Sheets use the child fragment manager, so they are tied to this fragment.
            override fun getSupportFragmentManager(): FragmentManager {
                return childFragmentManager
            }

            override fun getSelectedItems(): Set<ItemConversation> {
                return (shareContentViewModel).getSelectedConversations()
            }

            override fun setSelectedItems(
                elementType: ShareContentElementType,
                conversationsSelected: Set<ItemConversation>
            ) {
                (shareContentViewModel).setSelectedConversations(elementType, conversationsSelected)
            }

            override fun getRecipientLanguage(): LiveData<List<SheetItem>> {
                return (shareContentViewModel).getConversations()
            }

            override fun getSelectedContentType(): ShareContentElementType {
                return (shareContentViewModel).getElementType()
            }

            // Arguments are forwarded by position, not by name: packageName goes to type, and type
            // goes to recordKey.
            override fun shareContent(
                conversationsId: Array<ItemConversation>,
                packageName: Int,
                type: String,
                conversationName: String?,
                conversationThumbnail: String?,
                monthlyViews: String?
            ) {
                (shareContentViewModel).shareByDmSingleMessage(
                    conversationsId,
                    packageName,
                    type,
                    uniqueId = conversationThumbnail,
                    songId = conversationName,
                    message = monthlyViews
                )

            }

            // Launched through editLauncher, so the result reaches ShowDialogResultHandler.
            override fun showActionSheetDialog(intent: Intent) {
                editLauncher.launch(intent, null)
            }

            override fun onDismissed() {
            }

            override fun onRecipientSelectionToggleEnable() {
                (shareContentViewModel).toggleRecipientSelection()
            }

            override fun isRecipientSelectionToggleEnabled(): Boolean {
                return (shareContentViewModel).isRecipientSelectionEnabled()
            }


        }

        shareContentDelegate.initialize(this, shareSheetCallBack)

        // Clickable so the gesture view keeps receiving the whole touch sequence passed to
        // GestureTouchListener.
        binding.gestureView.isClickable = true

        val gestureDetector = GestureDetector(requireContext(), MisabexGestureListener(this))

        binding.gestureView.setOnTouchListener(
            GestureTouchListener(
                gestureDetector, this
            )
        )

        itemViewModel.titleText.observe(viewLifecycleOwner, TitleObserver(this))

        // The caption's own animator runs in one set with a 400 ms captionFade animation. When
        // isEnabled is true, padding is cleared and the fade goes out. Otherwise bottom padding is
        // applied and the fade comes in.
        binding.captionText.setOnAnimationStart { isEnabled, valueAnimator ->


            if (isEnabled) {

                binding.captionContainer.setContentPadding(

                    0,

                    0,

                    0,

                    0

                )

            } else {

                // getDimension returns pixels as a Float. updateBottomPadding truncates it to Int.
                val bottomPadding = resources.getDimension(R.dimen.fade_bottom_height_dimen)


                updateBottomPadding(0f, bottomPadding)

            }



            val animatorSet = AnimatorSet()


            animatorSet.playTogether(
                valueAnimator,

                if (!isEnabled) {
                    ObjectAnimator.ofFloat(
                        binding.captionFade,
                        "alpha",
                        0f,
                        1f
                    ).apply {
                        duration = 400
                    }

                } else {
                    ObjectAnimator.ofFloat(
                        binding.captionFade,
                        "alpha",
                        1f,
                        0f
                    ).apply {
                        duration = 400
                    }

                }

            )


            animatorSet.start()
        }




        binding.captionScroll.setOnScrollChangeListener(ItemScrollListener(this))




        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed.
        feedViewModel.loaded.observe(

            viewLifecycleOwner,

            PlayerCallbacks(this)

        )

        // These hooks capture the current binding. They are reassigned on every onViewCreated so
        // they never point at an old view.
        itemViewModel.navigateToSubscriptions =
            ::navigateToSubscriptions


        itemViewModel.lovesProvider = {

            feedViewModel.loveCount

        }


        itemViewModel.setLikeState = {

            binding.likeButton.isEnabled = it

        }


    }


    /**
     * Started from the parent fragment's context, so this fails outside a MisabexFeedFragment.
     */
    fun navigateToSubscriptions() {

        val fragment =
            parentFragment as MisabexFeedFragment


        fragment.startActivity(

            LovesAndSubscriptionsActivity.createIntent(
                fragment.requireContext()
            )
        )

    }


    /**
     * Opens the profile of the item's author with source "misabex". misabexItem must already be
     * posted, because value!! throws otherwise.
     */
    override fun showControls() {

        val fragment =
            parentFragment as MisabexFeedFragment


        val profileId =
            itemViewModel
                .misabexItem
                .value!!
                .user.id


        fragment
            .findNavController()
            .navigate(

                R.id.action_global_navigation_profile,

                bundleOf(

                    "id" to profileId,

                    "source" to "misabex"

                ),

                null,

                null

            )

    }


    /**
     * Builds the action sheet. Edit appears when canInteract is true, delete when
     * actions.isDeletable is true, and report only when canInteract is exactly false. A null
     * canInteract adds neither edit nor report.
     */
    override fun updateProgress() {
        val actionItemList = mutableListOf<ActionItem>()
        ApplicationState.instance.preferences
        if (itemViewModel.canInteract.value == true) {
            actionItemList.add(
                ActionItem(
                    R.string.edit_caption,
                    R.drawable.ic_action_edit
                )
            )
        }
        if (itemViewModel.misabexItem.value?.actions != null
            &&
            itemViewModel.misabexItem.value?.actions!!.isDeletable
        ) {
            actionItemList.add(
                ActionItem(
                    R.string.post_option_delete,
                    R.drawable.ic_action_delete,
                    R.color.color_alert_red
                )
            )

        }
        if (itemViewModel.canInteract
                .value == false
        )
            actionItemList.add(
                ActionItem(
                    R.string.post_option_report,
                    R.drawable.ic_action_report,
                    R.color.color_alert_red
                )
            )

        val actionSheet = ActionSheetController(
            childFragmentManager, actionItemList,

            onMoreClickedListener = { item ->
                when (item.action) {

                    R.string.edit_caption -> {

                        itemViewModel.misabexItem.value?.let { misabexData ->
                            val fragment =
                                parentFragment as MisabexFeedFragment
                            // The parent records which item fragment started the edit, because the
                            // result comes back to the parent under request code 1001.
                            fragment.itemFragmentTag = tag
                            val intent =
                                Intent(fragment.requireContext(), EditMisabexActivity::class.java)
                            intent.putExtra("preview", misabexData.firstFrame)
                            intent.putExtra("caption", misabexData.title)
                            intent.putExtra("currentMisabexId", misabexData.id)
                            // Started from the parent fragment, so its onActivityResult receives
                            // the result, not this fragment.
                            fragment.startActivityForResult(
                                intent,
                                1001
                            )
                        }

                    }

                    R.string.post_option_delete -> {

                        requireActivity().let {
                            Dialogs.factory.createDialog(
                                context = it,

                                title = resources.getString(

                                    R.string.misabex_delete_title

                                ),

                                message = resources.getString(

                                    R.string.misabex_delete_message

                                ),

                                positiveString = resources.getString(

                                    R.string.yes

                                ),

                                negativeString = resources.getString(

                                    R.string.no

                                ),

                                positiveListener =
                                    DeleteMisabexClickListener(

                                        this

                                    ),

                                negativeListener =
                                    ItemDialogDismissListener.getInstance()

                            ).show()

                        }
                    }


                    R.string.post_option_report -> {
                        // Reports the item named by the "id" argument, not by misabexItem.
                        startActivity(
                            arguments?.getInt("id")
                                ?.let {
                                    ReportActivity.createIntent(
                                        requireContext(),
                                        it
                                        ,
                                        "misabex"
                                    )
                                }
                        )
                    }


                    // Index 1 features the item. The observer is owned by the fragment, not the
                    // view lifecycle.
                    R.string.post_option_feature_content -> {
                        itemViewModel.changeIndexLiveData(1)
                            .observe(this, MisabexFeatureObserver(this@MisabexItemFragment))
                    }


                    // Index 0 hides the item and is observed by MisabexLikeObserver.
                    R.string.post_option_hide_content -> {
                        itemViewModel.changeIndexLiveData(0)
                            .observe(this, MisabexLikeObserver(this@MisabexItemFragment))
                    }
                }
            },
            null,
            null
        )
        actionSheet.show()
    }


    /**
     * Flips liked before the request is sent. In both branches the like button is disabled through
     * setLikeState.
     */
    override fun refreshLikeState() {

        if (itemViewModel.liked.value == true) {

            itemViewModel.liked.value = false


            itemViewModel.setLikeState?.invoke(false)


            itemViewModel.removeLike()

        } else {

            itemViewModel.liked.value = true


            itemViewModel.setLikeState?.invoke(false)


            itemViewModel.giveLike()

        }

    }


    /**
     * Registered as a property initializer, during construction, because registerForActivityResult
     * must be called before the fragment is STARTED.
     */
    val editLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ShowDialogResultHandler(
                this
            )
        )

    private val handler = Handler()

    /**
     * Sends a Misabex share element for the current item. Without an item the fields fall back to
     * misabexId 0, profileId -1, a null audioId and an empty shareUrl.
     */
    override fun onItemRemoved() {

        val userId =
            ApplicationState
                .getInstance()
                .preferences
                .session
                .user
                .brazeId


        val audio =
            itemViewModel
                .misabexItem
                .value
                ?.audio
                ?.id
                ?.toString()


        val shareUrl =
            itemViewModel
                .misabexItem
                .value
                ?.actions
                ?.shareUrl ?: ""


        val elementInfo =

            ShareContentElementType.Misabex(

                misabexId =
                    itemViewModel
                        .misabexItem
                        .value?.id ?: 0,

                profileId =
                    itemViewModel
                        .misabexItem
                        .value
                        ?.user?.id
                        ?: -1,

                audioId =
                    audio,

                userId =
                    userId,

                shareUrl =
                    shareUrl

            )


        shareContentDelegate.sendElement(

            elementInfo

        )

    }


    override fun onShareStateChanged(isEnabled: Boolean) {

        shareContentDelegate.onShareStateChanged(isEnabled)

    }


    override fun sendElement(type: ShareContentElementType) {

        shareContentDelegate.sendElement(type)

    }


    companion object {

        const val defaultOffset = 0

    }

    fun updateBottomPadding(
        scaleBottomPadding: Float,
        bottomPadding: Float
    ) {

        binding.captionContainer.setContentPadding(

            scaleBottomPadding.toInt(),

            0,

            bottomPadding.toInt(),

            0

        )

    }

    // Scales the view from startScale to peakScale, then back to its normal size.
    fun createScaleAnimator(
        view: View,

        startScale: Float,

        peakScale: Float

    ): AnimatorSet {

        val scaleXIn =
            ObjectAnimator.ofFloat(

                view,

                "scaleX",

                startScale,

                peakScale

            )

        scaleXIn.duration = 250


        val scaleXOut =
            ObjectAnimator.ofFloat(

                view,

                "scaleX",

                peakScale,

                1f

            )

        scaleXOut.duration = 250


        val scaleYIn =
            ObjectAnimator.ofFloat(

                view,

                "scaleY",

                startScale,

                peakScale

            )

        scaleYIn.duration = 250


        val scaleYOut =
            ObjectAnimator.ofFloat(

                view,

                "scaleY",

                peakScale,

                1f

            )

        scaleYOut.duration = 250


        val scaleIn = AnimatorSet()

        scaleIn.playTogether(scaleXIn, scaleYIn)


        val scaleOut = AnimatorSet()

        scaleOut.playTogether(scaleXOut, scaleYOut)


        val animatorSet = AnimatorSet()

        // Total 500 ms: both axes grow together for 250 ms, then return to 1f for 250 ms. With
        // start 1f and peak 1.3f, the view grows to 130% and back.
        animatorSet.playSequentially(scaleIn, scaleOut)


        return animatorSet

    }

}
