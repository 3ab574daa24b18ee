/*
 * Shows one feed item inside a MisabexFeedFragment. An ExoPlayer loops the item's video, which is
 * queued with a DownloadManager and read back through a CacheDataSource over the shared download
 * cache. onCreate builds the player and download pipeline. onViewCreated looks the item up by the
 * "id" argument in the parent's feed list, binds the views, and wires gestures, scrolling, volume,
 * the loves animation and the share sheet. onResume plays, while onPause pauses and rewinds.
 * Sending loves draws on the parent's totalLoves balance; the action sheet offers edit, delete and
 * report, and sharing goes through ShareContentImp backed by the activity-scoped
 * ShareContentViewModel.
 */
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
import app.databinding.MisabexItemBinding
import app.dialog.Dialogs
import app.misabex.feedback.PlayerVolumeObserver
import androidx.lifecycle.MutableLiveData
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
import app.capture.util.SdkUtils
import app.loves.animation.FeatureConfig
import com.selrevel.utils.LovesAnimation.LovesAnimationManager
import app.loves.animation.LovesAnimationController
import app.loves.animation.LovesEvent
import app.loves.animation.LovesEventStore
import app.share.sheet.ShareContentSheetView
import app.chat.model.ConversationItem
import app.share.sheet.ShareSheetCallback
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
    ShareSheetCallback {

    /**
     * Inflated in onCreateView; it is lateinit, so any access before that throws, including access
     * from the hider classes and listeners that take this fragment.
     */
    lateinit var binding: MisabexItemBinding
    lateinit var exoPlayer: ExoPlayer
    /**
     * Stays null until onCreate; it is nullable, so onDestroy and addDownload reach it through
     * safe calls.
     */
    var downloadManager: DownloadManager? = null
    lateinit var dataSourceFactory: DefaultHttpDataSource.Factory
    lateinit var cacheDataSourceFactory: CacheDataSource.Factory
    /**
     * Built in onViewCreated, so each new view gets a new manager over that binding's views.
     */
    var loveAnimationManager: LovesAnimationManager? = null
    lateinit var feedViewModel: MisabexFeedViewModel
    /**
     * Animation index shared with the loves manager. It is seeded with feedItemId, read and
     * written through the controller's index property, and incremented by pauseAll.
     */
    var loveIndex = 0
    /**
     * Stays 0 when the fragment has no arguments. Otherwise it holds the "id" argument, which
     * getInt also reports as 0 when the key is absent.
     */
    var feedItemId = 0
    /** Set while a long press holds the video paused; GestureTouchListener resumes it on release. */
    @JvmField
    var pausedOnHold = false


    /**
     * attach in onViewCreated binds this delegate to the fragment and the sheet callback; the
     * ShareSheetCallback methods below forward to it.
     */
    val shareContentDelegate =
        ShareContentImp()

    /**
     * Scoped to the activity, so share selections are shared by every item fragment in that
     * activity.
     */
    private val shareContentViewModel: ShareContentViewModel by activityViewModels()


    /**
     * Scoped to this fragment, so each feed item has its own view model and like state.
     */
    val itemViewModel: MisabexItemViewModel by viewModels()


    /**
     * Backing map for the loves LovesEventStore, keyed by animation index. Entries are only added
     * or replaced, never removed.
     */
    private val animationStates =
        HashMap<Int, LovesEvent>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Read here so the feed view model exists before any view; onViewCreated reads it again
        // before binding it.
        feedViewModel =
            (parentFragment as MisabexFeedFragment).feedViewModel


        val player =
            ExoPlayer.Builder(requireContext())
                .build()

        exoPlayer = player


        // DiscontinuityLogger receives this player's analytics events.
        player.addAnalyticsListener(
            DiscontinuityLogger(this)
        )


        // Passed to DownloadManager as the executor for its download work.
        val executor =
            DirectExecutor.instance


        dataSourceFactory =
            DefaultHttpDataSource.Factory()


        // Reuses a manager that is already assigned; otherwise it builds one over the shared
        // database provider and download cache. The same HTTP factory later serves as the upstream
        // source for playback.
        downloadManager =

            if (downloadManager == null) {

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


        // Caps this manager's concurrent downloads at three.
        downloadManager?.maxParallelDownloads = 3


        // REPEAT_MODE_ONE loops the single item's video indefinitely.
        exoPlayer.setRepeatMode(
            Player.REPEAT_MODE_ONE
        )


        exoPlayer.setVideoScalingMode(2)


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

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =

            DataBindingUtil.inflate(

                inflater,

                R.layout.fragment_misabex_item,

                container,

                false

            )


        binding.setItemViewModel(
            itemViewModel)


        // Uses the view lifecycle, so LiveData bindings stop updating once the view is destroyed,
        // even if the fragment object lives on.
        binding.lifecycleOwner =
            viewLifecycleOwner


        // The fragment itself is the layout's playerState variable.
        binding.setPlayerState(
            this)


        return binding.root

    }


    override fun onDestroy() {

        super.onDestroy()


        // Releases the player built in onCreate. exoPlayer must not be used after this.
        exoPlayer.release()


        downloadManager?.release()

    }


    override fun onResume() {

        super.onResume()


        // Because onPause rewinds to 0, every resume plays the video from its first frame.
        exoPlayer.play()


        // Resets to the collapsed look: the description collapsed, no fades and a hidden divider,
        // the same state the onAnimationStart handler produces when collapsing.
        binding.descriptionGroup.collapsed = true


        binding.fadeContainer.setFadeSizes(

            0,

            0,

            0,

            0

        )


        binding.dividerBottom.alpha = 0f

    }


    override fun onPause() {

        super.onPause()


        exoPlayer.pause()


        // Without this seek, an item paged away and back would continue from where it stopped.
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


        // The parent's view model is fetched again once the view exists and is bound into the
        // layout.
        feedViewModel =

            (parentFragment as MisabexFeedFragment)
                .feedViewModel


        binding.setFeedViewModel(
            feedViewModel)


        // Tablets show the video in playerView and phones in previewPlayer; only one of the two is
        // attached to the player and visible.
        if (
            SdkUtils.isTablet(requireActivity())
        ) {

            binding.playerView.player =
                exoPlayer


            binding.previewPlayer.visibility =
                View.GONE


            binding.playerView.visibility =
                View.VISIBLE

        } else {

            // Phone

            binding.previewPlayer.player =
                exoPlayer


            binding.playerView.visibility =
                View.GONE


            binding.previewPlayer.visibility =
                View.VISIBLE


            // On phones the guideline moves to 90% of the parent.
            binding.guideline.setGuidelinePercent(

                0.90f

            )

        }


        // getInt returns 0 for a missing key, so itemId is null only when the fragment has no
        // arguments.
        val itemId = arguments?.getInt("id")

        if (itemId != null) {
            feedItemId = itemId
        }

        // If the feed list is empty or holds no item with this id, nothing is posted or prepared,
        // and soundIcon keeps its layout visibility.
        if (!feedViewModel.items.isEmpty()) {

            val misabexItem = feedViewModel.items.firstOrNull { it.id == itemId }

            if (misabexItem != null) {

                // postValue delivers asynchronously on the main thread, so misabexItem.value can
                // still be null right after this call.
                itemViewModel.misabexItem.postValue(misabexItem)

                // The download is keyed by the item id as a string, so every view of the same item
                // targets the same download entry.
                val downloadRequest =
                    DownloadRequest.Builder(
                        misabexItem.id.toString(),
                        Uri.parse(misabexItem.media)
                    ).build()

                downloadManager?.addDownload(downloadRequest)

                // Reads through cacheDataSourceFactory, so bytes already in the download cache are
                // used and the rest come over HTTP.
                exoPlayer.setMediaSource(
                    ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                        .createMediaSource(downloadRequest.toMediaItem())
                )
                exoPlayer.prepare()
                itemViewModel.addView()
                // Sends the feed's cached count plus one. With viewCount 41, updateViewers
                // receives 42, the item id and the type "misabex".
                itemViewModel.updateViewers(misabexItem.viewCount + 1, feedItemId, "misabex")
                binding.soundIcon.visibility = View.GONE
            }
        }


        val position = arguments?.getInt("position")


        // Loves Animation

        loveAnimationManager =
            LovesAnimationManagerImp(

                loveButtonView = binding.saveIcon,

                love100Container =
                    binding.bottomLayout,

                love1000Container =
                    binding.overlayLayout,

                love500Container =
                    binding.actionLayout,

                lottieLoveMultilove =
                    binding.followAnimation,

                lottieLoveSingleLoveArray =
                    arrayListOf(
                        binding.likeAnimation,
                        binding.loveAnimation,
                        binding.shareAnimation,
                        binding.giftAnimation,
                        binding.saveAnimation
                    ),

                lovesFeatureType =
                    FeatureConfig.FeatureMisabex(),


                callbacks =
                    object : LovesAnimationController {

                        // The manager reads and writes the fragment's loveIndex through this
                        // property.
                        override var index: Int
                            get() = loveIndex
                            set(value) {
                                loveIndex = value
                            }


                        override fun playAt(
                            type: Int
                        ) {

                            // Not used in Misabex controller

                        }


                        override fun getActiveCount(): Int =
                            0


                        // Sends only if the balance stays at or above zero. With totalLoves 5,
                        // power 5 passes and leaves 0, while power 6 opens subscriptions and
                        // returns false.
                        override fun isPlaying(
                            power: Int
                        ): Boolean =

                            if (

                                (feedViewModel
                                    .totalLoves
                                    .value ?: 0) - power >= 0

                            ) {

                                // lovesSourceProvider returns feedViewModel.totalLoves. The deduction
                                // therefore lowers one balance shared by every item in the feed,
                                // before giveLoves sends it.
                                binding.itemViewModel?.let { viewModel ->

                                    viewModel.lovesSourceProvider?.invoke()?.value =

                                        viewModel
                                            .lovesSourceProvider?.invoke()?.value!! - power


                                    // giveLoves runs after the balance has already been lowered,
                                    // with the same power.
                                    viewModel.giveLoves(power)

                                }


                                true

                            } else {

                                // When the balance is too low, the subscriptions screen opens and
                                // false tells the manager that nothing was sent.
                                navigateToSubscriptions()


                                false

                            }


                        override fun stopAll() {
                        }


                        override fun pauseAll() {

                            // Each call advances the shared index by one, and the manager sees the
                            // change through index.
                            loveIndex++

                        }


                        override fun isPaused(): Boolean =
                            true

                    },


                stateListener =
                    object : LovesEventStore {

                        // Reports zero events even when animationStates holds entries.
                        override fun getEventCount(): Int =
                            0


                        override fun removeEventAt(
                            index: Int
                        ) {
                        }


                        override fun putEvent(

                            index: Int,

                            animationState: LovesEvent

                        ) {

                            animationStates[index] =
                                animationState

                        }


                        // An index that was never stored reads as LovesEvent.HiddenEvent.
                        override fun getEventAt(
                            index: Int
                        ): LovesEvent =

                            animationStates[index]
                                ?: LovesEvent.HiddenEvent

                    },


                loveIndex =
                    feedItemId

            )


        // Share Content

        val shareSheetCallBack = object : ShareContentSheetView {

            override fun getContext(): Context {
                // Prefers the application context while attached. Once the activity is null, it
                // falls back to requireContext, which throws when detached.
                return this@MisabexItemFragment.activity?.applicationContext ?: requireContext()
            }

            override fun getActivity(): FragmentActivity? {
                return this@MisabexItemFragment.activity
            }

            override fun getFragmentManager(): FragmentManager {
                // Share sheet dialogs go into this fragment's child fragment manager.
                return childFragmentManager
            }

            override fun getSelectedItems(): Set<ItemConversation> {
                return (shareContentViewModel).loadCheckedConversations()
            }

            override fun setSelected(
                elementType: ShareContentElementType,
                conversationsSelected: Set<ItemConversation>
            ) {
                (shareContentViewModel).saveSelection(elementType, conversationsSelected)
            }

            override fun getConversationsLiveData(): LiveData<List<ConversationItem>> {
                return (shareContentViewModel).conversationList
            }

            override fun getElementType(): ShareContentElementType {
                return (shareContentViewModel).loadItemType()
            }

            // Arguments are forwarded by position: conversationThumbnail becomes uniqueId,
            // conversationName becomes songId and monthlyViews becomes message.
            override fun showShareItems(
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

            override fun startIntent(intent: Intent) {
                // Launched through editLauncher, so the result reaches ShowDialogResultHandler.
                editLauncher.launch(intent, null)
            }

            override fun dismiss() {
            }

            override fun refresh() {
                (shareContentViewModel).reset()
            }

            override fun isShowing(): Boolean {
                // The sheet counts as showing whenever the shared view model holds any selected
                // conversation.
                return (shareContentViewModel).hasSelectedItem()
            }


        }

        // The callback must be complete before this attach, because the forwarding
        // ShareSheetCallback methods depend on the delegate being bound.
        shareContentDelegate.attach(this, shareSheetCallBack)

        binding.rootLayout.isClickable = true

        // GestureTouchListener passes the root layout's touches to this detector, whose
        // MisabexGestureListener acts on this fragment.
        val gestureDetector = GestureDetector(requireContext(), MisabexGestureListener(this))

        binding.rootLayout.setOnTouchListener(
            GestureTouchListener(
                gestureDetector, this
            )
        )

        itemViewModel.titleText.observe(viewLifecycleOwner, TitleObserver(this))

        // When isEnabled is true, the fades are cleared and the divider fades from 1 to 0;
        // otherwise the bottom fade is set and the divider fades from 0 to 1. Either divider fade
        // lasts 400 ms and plays together with the group's own valueAnimator.
        binding.descriptionGroup.onAnimationStart = { isEnabled, valueAnimator ->


            if (isEnabled) {

                binding.fadeContainer.setFadeSizes(

                    0,

                    0,

                    0,

                    0

                )

            } else {

                // Only the third fade size takes this dimension; the first stays 0 because
                // updateBottomPadding receives 0f.
                val bottomPadding = resources.getDimension(R.dimen.fade_bottom_height_dimen)


                updateBottomPadding(0f, bottomPadding)

            }



            val animatorSet = AnimatorSet()


            animatorSet.playTogether(
                valueAnimator,

                if (!isEnabled) {
                    ObjectAnimator.ofFloat(
                        binding.dividerBottom,
                        "alpha",
                        0f,
                        1f
                    ).apply {
                        duration = 400
                    }

                } else {
                    ObjectAnimator.ofFloat(
                        binding.dividerBottom,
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




        // ItemScrollListener receives this fragment to react to scroll changes.
        binding.scrollView.setOnScrollChangeListener(ItemScrollListener(this))




        // Volume lives in the parent's view model, so each item fragment observing it receives the
        // same value.
        feedViewModel.volume.observe(

            viewLifecycleOwner,

            PlayerVolumeObserver(this)

        )

        // A bound function reference, so the view model opens subscriptions through this fragment.
        itemViewModel.navigateToSubscriptions =
            ::navigateToSubscriptions


        // The cast checks only the MutableLiveData class at run time, and the Int? type argument
        // is unchecked. Through this provider, isPlaying writes the feed's shared balance.
        @Suppress("UNCHECKED_CAST")
        itemViewModel.lovesSourceProvider = {

            feedViewModel.totalLoves as MutableLiveData<Int?>

        }


        // shareIcon's enabled state follows whatever boolean likeListener receives.
        itemViewModel.likeListener = {

            binding.shareIcon.isEnabled = it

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


        // Uses the parent fragment's NavController, with no NavOptions and no navigator extras.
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


    override fun updateProgress() {
        // Options are added in this order: edit, delete, report.
        val actionItemList = mutableListOf<ActionItem>()
        ApplicationState.instance.preferences
        // Edit appears only when canInteract is true, and report only when it is false. While
        // canInteract is null, neither appears; a deletable item then shows delete alone.
        if (itemViewModel.canInteract.value == true) {
            actionItemList.add(
                ActionItem(
                    R.string.edit_caption,
                    R.drawable.ic_action_edit
                )
            )
        }
        // Delete depends only on actions.isDeletable, whatever canInteract holds.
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

        // The click handler dispatches on item.action, which is the option's string resource id.
        val actionSheet = ActionSheetController(
            childFragmentManager, actionItemList,

            { item ->
                when (item.action) {

                    R.string.edit_caption -> {

                        itemViewModel.misabexItem.value?.let { misabexData ->
                            val fragment =
                                parentFragment as MisabexFeedFragment
                            // The tag is stored on the parent before it starts the edit screen
                            // with request code 1001, so the result goes to the parent's
                            // onActivityResult, not to this fragment.
                            fragment.itemFragmentTag = tag
                            val intent =
                                Intent(fragment.requireContext(), EditMisabexActivity::class.java)
                            intent.putExtra("preview", misabexData.firstFrame)
                            intent.putExtra("caption", misabexData.title)
                            intent.putExtra("currentMisabexId", misabexData.id)
                            fragment.startActivityForResult(
                                intent,
                                1001
                            )
                        }

                    }

                    R.string.post_option_delete -> {

                        // Yes runs DeleteMisabexClickListener with this fragment; No uses the
                        // shared ItemDialogDismissListener.instance.
                        requireActivity().let {
                            Dialogs.createConfirmDialog(
                                activity = it,

                                title = resources.getString(

                                    R.string.misabex_delete_title

                                ),

                                message = resources.getString(

                                    R.string.misabex_delete_message

                                ),

                                positiveText = resources.getString(

                                    R.string.yes

                                ),

                                negativeText = resources.getString(

                                    R.string.no

                                ),

                                listener =
                                    DeleteMisabexClickListener(

                                        this

                                    ),

                                listenerNegative =
                                    ItemDialogDismissListener.instance

                            ).show()

                        }
                    }


                    R.string.post_option_report -> {
                        // Reports the item named by the "id" argument, not by misabexItem.
                        startActivity(
                            arguments?.getInt("id")
                                ?.let {
                                    // With no arguments, the let yields null and the !! throws
                                    // NullPointerException.
                                    ReportActivity.createIntent(
                                        requireContext(),
                                        it
                                        ,
                                        "misabex"
                                    )
                                }!!
                        )
                    }


                    R.string.post_option_feature_content -> {
                        // Observed with the fragment as lifecycle owner, so the observer stays
                        // registered until the fragment is destroyed.
                        itemViewModel.mutableLiveDataChangeIndex(1)
                            .observe(this, MisabexFeatureObserver(this@MisabexItemFragment))
                    }


                    // Index 0 hides the item and is observed by MisabexLikeObserver.
                    R.string.post_option_hide_content -> {
                        itemViewModel.mutableLiveDataChangeIndex(0)
                            .observe(this, MisabexLikeObserver(this@MisabexItemFragment))
                    }
                }
            },
            null
        )
        actionSheet.show()
    }


    override fun refreshLikeState() {

        // Toggles the like state: true becomes false and calls removeLike, while false or null
        // becomes true and calls giveLike.
        if (itemViewModel.liked.value == true) {

            itemViewModel.liked.value = false


            // In both branches likeListener receives false, so shareIcon ends up disabled after
            // either toggle.
            itemViewModel.likeListener?.invoke(false)


            itemViewModel.removeLike()

        } else {

            itemViewModel.liked.value = true


            itemViewModel.likeListener?.invoke(false)


            itemViewModel.giveLike()

        }

    }


    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; registering later throws IllegalStateException.
     */
    val editLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ShowDialogResultHandler(
                this
            )
        )

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private val handler = Handler()

    /**
     * Sends a Misabex share element for the current item. Without an item the fields fall back to
     * misabexId 0, profileId -1, a null audioId and an empty shareUrl.
     */
    override fun onPlaybackPaused() {

        // uniqueId takes the signed-in user's brazeId from preferences, not a value from the item.
        val userId =
            ApplicationState
                .instance
                .preferences
                .user
                .attributes
                .brazeId


        // The audio id becomes a string, or null when the item or its audio is absent.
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

                id =
                    itemViewModel
                        .misabexItem
                        .value?.id ?: 0,

                idUserOwner =
                    itemViewModel
                        .misabexItem
                        .value
                        ?.user?.id
                        ?: -1,

                songId =
                    audio,

                uniqueId =
                    userId,

                shareUrl =
                    shareUrl

            )


        shareContentDelegate.sendElement(

            elementInfo

        )

    }


    override fun setSending(isEnabled: Boolean) {

        // Only forwards; the sending state lives in the delegate.
        shareContentDelegate.setSending(isEnabled)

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

        // The floats are truncated to ints in the first and third positions, so 0f and 48.7f give
        // 0 and 48; the other two stay 0.
        binding.fadeContainer.setFadeSizes(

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

        // Each phase lasts 250 ms, so the whole sequence takes 500 ms. With startScale 0.8f and
        // peakScale 1.2f, the view grows from 0.8 to 1.2, then settles from 1.2 to 1.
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

        // X and Y run together in each phase with the same values, so both axes scale by equal
        // amounts.
        animatorSet.playSequentially(scaleIn, scaleOut)


        return animatorSet

    }

}
