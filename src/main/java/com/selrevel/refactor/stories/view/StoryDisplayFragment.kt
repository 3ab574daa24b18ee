/*
 * Shows one user's stories one at a time. Each story is a video played with ExoPlayer or an image
 * loaded with Glide, with lock, subscribe, love, like and viewer controls set per story. The
 * current story index lives in viewerViewModel.indexLiveData. The stories manager's callbacks
 * write that index, and indexObserver reacts to it; showCurrentStory reads the index and rebuilds
 * the views and the player. The manager and the share sheet are wired in onCreateView. The player,
 * stories, listeners, love animations, observers and video preloads are set up in onViewCreated.
 * The manager callbacks read stories and simpleExoPlayer, which are only assigned in
 * onViewCreated.
 */
package com.selrevel.refactor.stories.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.selrevel.R
import com.selrevel.common.extensions.hideKeyboard
import app.chat.model.ConversationItem
import com.selrevel.model.ItemConversation
import com.selrevel.model.Story
import com.selrevel.model.StoryUser
import app.share.sheet.ShareContentSheetView
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.refactor.common.sharecontent.ShareContentImp
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel
import app.share.sheet.ShareSheetCallback
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.shared.setIcon
import com.selrevel.shared.setTintedIcon
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.utils.NumericConversionUtils
import com.selrevel.ui.utils.TimeUtils
import app.loves.animation.FeatureConfig
import app.loves.animation.LovesEvent
import com.selrevel.datasource.api.data.post.loves.LovesResponse
import com.selrevel.utils.LovesAnimation.LovesAnimationManager
import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImp
import app.stories.display.StoryAnimationStateStore
import app.stories.display.StoryProgressCallback
import app.stories.display.LovesResponseObserver
import app.databinding.StoryViewerBinding
import app.stories.StoryCallback
import app.stories.display.CameraClickListener
import app.stories.display.CloseClickListener
import app.stories.display.DismissClickListener
import app.stories.display.FocusChangeListener
import app.stories.display.FocusPauseListener
import app.stories.display.HideClickListener
import app.stories.display.LikeClickListener
import app.stories.display.MoreOptionsClickListener
import app.stories.display.PlaybackStateObserver
import app.stories.display.ProfileOpenClickListener
import app.stories.display.ReplyClickListener
import app.stories.display.RestartTimerObserver
import app.stories.display.SendKeyListener
import app.stories.display.ShareClickListener
import app.stories.display.ShowDialogResultCallback
import app.stories.display.StoryGestureDetector
import app.stories.display.StoryMessageTouchListener
import app.stories.display.StoryPlayerEventListener
import app.stories.display.StoryProgressObserver
import app.stories.display.StoryViewTouchListener
import app.stories.display.StoryViewersAdapter
import app.stories.display.SubResultCallback
import app.stories.display.SubscribeClickListener
import app.stories.display.UnlockClickListener
import app.stories.display.UserStatsObserver
import app.stories.display.ViewersClickListener
import app.stories.display.ViewersListObserver
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.instabug.crash.CrashReporting
import com.instabug.crash.models.IBGNonFatalException
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

@AndroidEntryPoint
class StoryDisplayFragment : Hilt_StoryDisplayFragment(), StoryViewersAdapter.LoadMoreListener,
    ShareSheetCallback {
    /**
     * Assigned in onViewCreated from storyUser.stories and indexed everywhere by
     * viewerViewModel.currentIndex().
     */
    lateinit var stories: ArrayList<Story>
    /**
     * initPlayer releases and replaces this instance on every call, so the field always holds the
     * latest player, which onDestroyView releases.
     */
    lateinit var simpleExoPlayer: ExoPlayer
    var storyListener: StoryCallback? = null
    lateinit var binding: StoryViewerBinding
    var timerFinished: Boolean = false
    lateinit var httpDataSourceFactory: HttpDataSource.Factory
    lateinit var cacheDataSourceFactory: DataSource.Factory
    /**
     * Assigned only when at least one video story has no stream link, which is why onDestroy
     * checks isInitialized.
     */
    lateinit var workManager: WorkManager
    var storyViewersAdapter: StoryViewersAdapter? = null
    lateinit var loveAnimationManager: LovesAnimationManager
    var lastViewersCount = 0
    @JvmField
    val storiesManager = StoriesManagerImp()
    val shareContentImp = ShareContentImp()
    val shareViewModel: ShareContentViewModel by activityViewModels()
    val viewerViewModel: StoriesViewerViewModel by activityViewModels()
    val displayViewModel: StoriesDisplayViewModel by viewModels()
    /**
     * Cleared in onPause and clearSubscriptions but disposed only in onDestroy; once disposed, a
     * CompositeDisposable disposes anything added to it at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Application-wide cache that initPlayer reads video through when a story has no stream link.
     */
    val videoCache: Cache = ApplicationState.downloadCache
    /**
     * The timer's finish reads this flag, and while it is true playback is not resumed
     * automatically.
     */
    val unlockedLiveData = MutableLiveData(false)
    val unlockedState: LiveData<Boolean> = unlockedLiveData
    val exclusiveLiveData = MutableLiveData(false)
    val exclusiveState: LiveData<Boolean> = exclusiveLiveData
    /**
     * Passed to displayViewModel.giveLove as the place for its answer, and observed by
     * LovesResponseObserver while the view exists.
     */
    val lovesLiveData = MutableLiveData<LovesResponse.Success?>()
    var storyViewers = HashMap<Int, LovesEvent>()
    /**
     * Stays -1 until onViewCreated reads EXTRA_POSITION; it goes into the Sharing and
     * OpenedDetails states so the page can be identified.
     */
    var position = -1
    /**
     * Tracks whether indexObserver is currently attached, so onResume adds it once and
     * removeIndexObserver removes it only when it was added.
     */
    private val resumeRegistered = AtomicBoolean(false)

    /**
     * A missing EXTRA_STORY_USER argument makes the non-null cast fail on first access, and
     * onCreateView touches it through storyUser.stories.size.
     */
    val storyUser: StoryUser by lazy {
        arguments?.getParcelable<StoryUser>("EXTRA_STORY_USER") as StoryUser
    }

    /**
     * One-second countdown whose ticks do nothing. On finish it resumes the stories only when
     * unlockedState is exactly false, so a null value also leaves playback paused.
     */
    val timer = object : CountDownTimer(1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            //do nothing
        }

        override fun onFinish() {
            timerFinished = false
            if (unlockedState.value == false) {
                storiesManager.resume()
            }
        }
    }

    //region Activity Result Launcher
    val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ShowDialogResultCallback(this)
        )

    /**
     * Registered with observeForever, so it is not tied to any lifecycle and must be removed by
     * hand through removeIndexObserver.
     */
    val indexObserver: Observer<Int> = StoryProgressObserver(this)

    /**
     * registerForActivityResult must run before the fragment reaches the created state; field
     * initializers run at construction, which meets that rule.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SubResultCallback(this)
        )
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story_display, container, false)
        // Defaults to 0 when there are no arguments; getInt also yields 0 for a missing key, while
        // onViewCreated reads the same key with -1 as default.
        val selectedPosition = arguments?.getInt("EXTRA_POSITION") ?: 0
        // Each navigation callback stops a playing video before it publishes the new index to
        // indexLiveData, so the old clip does not keep playing under the next story.
        val callbacks = object : StoriesManagerCallbacks {
            override fun onPrevious(index: Int) {
                if (simpleExoPlayer.isPlaying) {
                    simpleExoPlayer.stop()
                }
                viewerViewModel.indexLiveData.value = index
            }

            // First unlocked story not viewed yet, otherwise the first locked exclusive one
            override fun firstUnseenIndex(): Int? {
                var unseenIndex: Int? = null
                var lockedIndex: Int? = null
                // An earlier locked exclusive story wins over a later unseen one unless a
                // non-exclusive story in between clears it. For [locked exclusive, viewed
                // non-exclusive, unseen unlocked], index 0 is held, then cleared at 1, and 2 is
                // returned. Without the middle story, 0 is returned. When nothing matches, the
                // result is null.
                for ((index, story) in stories.withIndex()) {
                    if (unseenIndex == null && !story.isViewed && story.isUnlocked) {
                        if (lockedIndex == null) {
                            unseenIndex = index
                            lockedIndex = null
                        }
                    } else if (unseenIndex == null && lockedIndex == null && story.isExclusive && !story.isUnlocked) {
                        lockedIndex = index
                    } else if (!story.isExclusive) {
                        lockedIndex = null
                    }
                }
                return unseenIndex ?: lockedIndex
            }

            // An index out of range yields a null story and is ignored; images need no action
            // because only the player is paused here.
            override fun onPause(index: Int) {
                val story = stories.getOrNull(index)
                if (story != null && story.isVideo()) {
                    simpleExoPlayer.playWhenReady = false
                    simpleExoPlayer.playbackState
                }
            }

            // indexObserver is removed before the index is reset to 0, so it stops receiving index
            // changes before the state is handed to viewerViewModel.
            override fun onStoriesFinished(forward: Boolean, index: Int) {
                if (simpleExoPlayer.isPlaying) {
                    simpleExoPlayer.stop()
                }
                removeIndexObserver()
                viewerViewModel.updateIndex(0)
                if (forward) {
                    viewerViewModel.setState(StoryState.FinishedForward(index))
                } else {
                    viewerViewModel.setState(StoryState.FinishedBackward(index))
                }
                // Finishing forward reports onStoryDismissed and finishing backward reports
                // onStoryCompleted to the host activity.
                if (forward) storyListener?.onStoryDismissed() else storyListener?.onStoryCompleted()
            }

            override fun currentState(): StoryState {
                return viewerViewModel.state
            }

            override fun onNext(index: Int) {
                if (simpleExoPlayer.isPlaying) {
                    simpleExoPlayer.stop()
                }
                viewerViewModel.indexLiveData.value = index
            }

            override fun isOverlayVisible(): Boolean {
                return binding.storiesViewersView.visibility == View.VISIBLE
            }

            // A non-negative index is handed over as a Selected state and dismisses the page with
            // the observer removed. A negative one only resets the index to 0 and keeps the
            // observer.
            override fun onStorySelected(index: Int) {
                if (simpleExoPlayer.isPlaying) {
                    simpleExoPlayer.stop()
                }
                if (index >= 0) {
                    removeIndexObserver()
                    viewerViewModel.setState(StoryState.Selected(index))
                    storyListener?.onStoryDismissed()
                } else {
                    viewerViewModel.updateIndex(0)
                }
            }

            // The isInitialized check lets the manager ask before onViewCreated has created the
            // player.
            override fun isVideoPlaying(): Boolean {
                return ::simpleExoPlayer.isInitialized && simpleExoPlayer.isPlaying
            }

            // Only playWhenReady is switched back on, so the video continues from where onPause
            // left it.
            override fun onResume(index: Int) {
                val story = stories.getOrNull(index)
                if (story != null && story.isVideo()) {
                    simpleExoPlayer.playWhenReady = true
                    simpleExoPlayer.playbackState
                }
            }

            override fun setCurrentIndex(index: Int) {
                viewerViewModel.indexLiveData.value = index
            }

            override fun setState(newState: StoryState) {
                viewerViewModel.setState(newState)
            }

            // Calls showCurrentStory with isResume false, so video stories always get a freshly
            // built player.
            override fun onShowStory() {
                showCurrentStory()
            }
        }
        // The bar count comes from storyUser.stories and playback starts at selectedPosition.
        storiesManager.setup(
            viewLifecycleOwner,
            callbacks,
            binding.storiesProgressView,
            storyUser.stories.size,
            selectedPosition
        )
        // Bridge between the share sheet and shareViewModel; dismissing the sheet and sending to
        // conversations both resume story playback.
        val shareCallbacks = object : ShareContentSheetView {
            override fun dismiss() {
                storiesManager.resume()
            }

            override fun showShareItems(
                conversationsId: Array<ItemConversation>,
                elementId: Int,
                type: String,
                songId: String?,
                uniqueId: String?,
                searchText: String?
            ) {
                storiesManager.resume()
                shareViewModel.shareByDmSingleMessage(conversationsId, elementId, type, uniqueId, songId, message = searchText)
            }

            override fun isShowing(): Boolean {
                return shareViewModel.hasSelectedItem()
            }

            // The Sharing state records the page position and story index before the share
            // activity starts; its result is handled by ShowDialogResultCallback.
            override fun startIntent(intent: Intent) {
                //story will be paused because another activity (share) rises after this
                viewerViewModel.setState(
                    StoryState.Sharing(
                        position,
                        viewerViewModel.currentIndex()
                    )
                )
                shareLauncher.launch(intent)
            }

            override fun setSelected(
                elementType: ShareContentElementType,
                conversationsSelected: Set<ItemConversation>
            ) {
                shareViewModel.saveSelection(elementType, conversationsSelected)
            }

            override fun getSelectedItems(): Set<ItemConversation> {
                return shareViewModel.loadCheckedConversations()
            }

            override fun refresh() {
                shareViewModel.reset()
            }

            override fun getConversationsLiveData(): LiveData<List<ConversationItem>> {
                return shareViewModel.conversationList
            }

            override fun getElementType(): ShareContentElementType {
                return shareViewModel.loadItemType()
            }

            // Prefers the application context and falls back to requireContext, which throws when
            // the fragment is detached.
            override fun getContext(): Context {
                return activity?.applicationContext ?: requireContext()
            }

            override fun getFragmentManager(): FragmentManager {
                return childFragmentManager
            }

            override fun getActivity(): FragmentActivity? {
                return activity
            }
        }
        shareContentImp.attach(this, shareCallbacks)
        return binding.root
    }

    override fun createView(): View = binding.root

    override fun onFragmentStop() {}

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        // Cancels only the video preloads queued in onViewCreated, by their unique work names.
        if (::workManager.isInitialized) {
            // workManager is assigned only inside the preload loop of onViewCreated, after stories
            // is set, so stories is always ready here. The loop repeats that loop's condition, so
            // it cancels exactly the work names that loop queued.
            stories.forEachIndexed { index, story ->
                if (story.isVideo() && story.urlStreamLink.isNullOrEmpty()) {
                    workManager.cancelUniqueWork(index.toString())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases whichever player initPlayer created last.
        simpleExoPlayer.release()
    }

    override fun onResume() {
        // observeForever hands the current index, if one is set, to indexObserver right away, so
        // every resume after onPause re-runs StoryProgressObserver with the current index.
        if (resumeRegistered.get().not()) {
            viewerViewModel.indexLiveData.observeForever(indexObserver)
            resumeRegistered.set(true)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        position = arguments?.getInt("EXTRA_POSITION", -1) ?: -1
        // Created here so the callbacks have a player before any video is shown; initPlayer
        // releases and replaces it later.
        simpleExoPlayer = ExoPlayer.Builder(requireActivity()).build()
        // Holds the same list object as storyUser.stories, so code indexing either one sees the
        // same stories.
        stories = storyUser.stories

        // One gesture detector serves both tap zones; the click listeners set below are attached
        // beside it.
        val touchListener = StoryGestureDetector(this, requireActivity())
        binding.next.setOnTouchListener(touchListener)
        binding.previous.setOnTouchListener(touchListener)

        Glide.with(this).load(storyUser.profilePicUrl).circleCrop().into(binding.storyDisplayProfilePicture)
        binding.storyDisplayNick.text = storyUser.username
        binding.storiesClose.setOnClickListener(CloseClickListener(this))

        // Ownership is decided by comparing usernames. The owner gets the camera button and no
        // reply box. Others get the reply box, whose focus and touch listeners showCurrentStory
        // later replaces.
        if (getApplicationState().preferences.user.attributes.userName == storyUser.username) {
            binding.storyPlus.visibility = View.VISIBLE
            binding.storiesSendMessage.visibility = View.GONE
            binding.storyDisplayProfilePicture.setOnClickListener(ProfileOpenClickListener(this))
        } else {
            binding.storyDisplayProfilePicture.setOnClickListener(ProfileOpenClickListener(this))
            binding.storiesSendMessage.visibility = View.VISIBLE
            binding.storySendMessage.onFocusChangeListener = FocusPauseListener(this)
            binding.storySendMessage.setOnTouchListener(StoryMessageTouchListener(this))
        }
        // Shown for everyone here, then hidden again for non-owners in showCurrentStory.
        binding.storiesSelfShareContainer.visibility = View.VISIBLE

        //region Set Listeners
        binding.storySendMessageButton.setOnClickListener(ReplyClickListener(this))
        binding.storySelfShareButton.setOnClickListener(ShareClickListener(this))
        binding.storiesMore.setOnClickListener(MoreOptionsClickListener(this))
        binding.storyPlus.setOnClickListener(CameraClickListener(this))
        binding.sendLargeButton.setOnClickListener(ReplyClickListener(this))
        binding.next.setOnClickListener(DismissClickListener(this))
        binding.previous.setOnClickListener(HideClickListener(this))
        binding.storySendMessage.setOnKeyListener(SendKeyListener(this))
        binding.btnUnLock.setOnClickListener(UnlockClickListener(this))
        binding.btnSubscribe.setOnClickListener(SubscribeClickListener(this))
        binding.likeIcon.setOnClickListener(LikeClickListener(this))

        val animations = arrayListOf(
            binding.lottieLove,
            binding.lottieLove1,
            binding.lottieLove2,
            binding.lottieLove3,
            binding.lottieLove4
        )
        // loveIndex starts at -1 and is set to the story id by showCurrentStory before each
        // refresh.
        loveAnimationManager = LovesAnimationManagerImp(
            binding.loveIcon,
            binding.love100Container,
            binding.love1000Container,
            binding.love500Container,
            binding.lottieLoveMultilove,
            animations,
            FeatureConfig.FeatureStory(),
            StoryProgressCallback(this),
            StoryAnimationStateStore(this),
            loveIndex = -1
        )
        //endregion

        binding.storyContainer.clipToOutline = true

        // Both observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed.
        displayViewModel.getUserStats().observe(viewLifecycleOwner, UserStatsObserver(this))
        lovesLiveData.observe(viewLifecycleOwner, LovesResponseObserver(this))

        //region Video cache
        stories.forEachIndexed { index, story ->
            if (story.isVideo() && story.urlStreamLink.isNullOrEmpty()) {
                workManager = WorkManager.getInstance(requireContext())
                val mediaLink = stories[index].mediaLink
                val workData = workDataOf("video_url" to mediaLink)
                val cacheWorkRequest = OneTimeWorkRequestBuilder<VideoPreloadWorker>().setInputData(
                    workData
                ).build()
                workManager.beginUniqueWork(
                    index.toString(),
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    cacheWorkRequest
                ).enqueue()
            }
        }
        //endregion

        //region Factorized observers
        unlockedState.observe(viewLifecycleOwner, PlaybackStateObserver(this))
        exclusiveState.observe(viewLifecycleOwner, RestartTimerObserver(this))
        displayViewModel.storyViewers.observe(viewLifecycleOwner, ViewersListObserver(this))
        //endregion
    }

    //adjust the view to the current position in the layout
    fun showCurrentStory(isResume: Boolean = false) {
        // Stopping first keeps the previous video from playing on; when the index is out of range,
        // nothing else changes.
        simpleExoPlayer.stop()
        val currentPosition = viewerViewModel.currentIndex()
        if (currentPosition >= 0 && currentPosition < stories.size) {
            val story = stories[currentPosition]
            loveAnimationManager.updateLoveIndex(story.id)
            // addStoryViewer runs only for content that is actually shown. Locked exclusive
            // stories, video or image, never record a view.
            if (story.isVideo()) {
                if (story.isExclusive) {
                    binding.ivExclusiveStoryIcon.show()
                    if (story.isUnlocked.not()) {
                        //for locked ones
                        binding.storyDisplayVideo.hide()
                        binding.storyDisplayVideoProgress.hide()
                        binding.storyDisplayImage.show()
                        // A locked video shows only its thumbnail image and never builds a player.
                        loadStoryImage(binding.storyDisplayImage, story.storyMediaThumbnail)
                        binding.btnSubscribe.show()
                        binding.btnUnLock.show()
                    } else {
                        binding.storyDisplayVideo.show()
                        binding.storyDisplayImage.hide()
                        binding.btnSubscribe.hide()
                        binding.btnUnLock.hide()
                        binding.storyDisplayVideoProgress.show()
                        addStoryViewer()
                        // On a resume with media already loaded, prepare reuses the current item.
                        // A first show or an empty player builds a new one.
                        if (!isResume || simpleExoPlayer.mediaItemCount == 0) initPlayer() else simpleExoPlayer.prepare()
                    }
                } else {
                    binding.ivExclusiveStoryIcon.hide()
                    binding.btnSubscribe.hide()
                    binding.btnUnLock.hide()
                    binding.storyDisplayVideo.show()
                    binding.storyDisplayImage.hide()
                    binding.storyDisplayVideoProgress.show()
                    addStoryViewer()
                    // Non-exclusive videos ignore isResume and always rebuild the player.
                    initPlayer()
                }
            } else {
                binding.storyDisplayVideo.hide()
                binding.storyDisplayVideoProgress.hide()
                binding.storyDisplayImage.show()
                if (story.isExclusive) {
                    binding.ivExclusiveStoryIcon.show()
                    // Exclusive images load the full mediaLink even while locked, with the
                    // subscribe and unlock buttons shown over them.
                    loadStoryImage(binding.storyDisplayImage, story.mediaLink)
                    if (story.isUnlocked.not()) {
                        //for locked ones
                        binding.btnSubscribe.show()
                        binding.btnUnLock.show()
                    } else {
                        binding.btnSubscribe.hide()
                        binding.btnUnLock.hide()
                        addStoryViewer()
                    }
                } else {
                    binding.ivExclusiveStoryIcon.hide()
                    loadStoryImage(binding.storyDisplayImage, story.mediaLink)
                    binding.btnSubscribe.hide()
                    binding.btnUnLock.hide()
                    addStoryViewer()
                }
            }
            binding.storyDisplayTime.text = TimeUtils.timeAgoFromString(story.creationDate, true, requireContext())
            // For non-owners, the reply box is shown only for unlocked stories. Its focus and
            // touch listeners are swapped here for FocusChangeListener and StoryViewTouchListener.
            if (getApplicationState().preferences.user.attributes.userName == storyUser.username) {
                binding.storiesSendMessage.visibility = View.GONE
                binding.swRevenueLoves.visibility = View.VISIBLE
                binding.tvCountViewers.visibility = View.VISIBLE
                binding.tvCountViewers.setOnClickListener(ViewersClickListener(this))
                binding.storiesSelfShareContainer.visibility = View.VISIBLE
            } else {
                if (story.isUnlocked) {
                    binding.storiesSendMessage.show()
                } else {
                    binding.storiesSendMessage.hide()
                }
                binding.swRevenueLoves.visibility = View.GONE
                binding.tvCountViewers.visibility = View.GONE
                binding.storySendMessage.onFocusChangeListener = FocusChangeListener(this)
                binding.storySendMessage.setOnTouchListener(StoryViewTouchListener(this))
                binding.storiesSelfShareContainer.visibility = View.GONE
            }

            // Same username test as above, passed so the loves widget can render the owner's view.
            val isOwner =
                getApplicationState().preferences.user.attributes.userName == storyUser.username

            binding.swRevenueLoves.bindLoves(story.lovesAmount, story.lovesCount, isOwner)

            binding.tvCountViewers.text = NumericConversionUtils.formatCount(
                story.viewsCount.toLong(),
                NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES
            )

            if (story.isLoved) {
                binding.loveIcon.setIcon(R.drawable.ic_love)
            } else {
                binding.loveIcon.setTintedIcon(R.drawable.ic_post_heart, R.color.color_white)
            }
            if (story.isLiked) {
                binding.likeIcon.setIcon(R.drawable.ic_liked)
                // The liked flag is mirrored into viewerViewModel so that it matches the icon just
                // set.
                viewerViewModel.isLiked = true
            } else {
                binding.likeIcon.setTintedIcon(R.drawable.ic_post_like, R.color.color_white)
                viewerViewModel.isLiked = false
            }
            // Runs after updateLoveIndex so the love views reflect the story now shown.
            loveAnimationManager.refreshView()
        }
    }

    fun addStoryViewer() {
        // No range check here; showCurrentStory, the only caller in this class, calls it only
        // after checking the index is in range.
        displayViewModel.addViewer(stories[viewerViewModel.currentIndex()].id)
    }

    /**
     * isTyping is read by the back callback from onCreate, so the first back press while typing
     * only closes the input; closing it also clears any typed text.
     */
    fun toggleMessageInput(state: Boolean) {
        if (state) {
            displayViewModel.isTyping = true
            binding.storySendMessageButton.hide()
            binding.sendLargeButton.show()
            binding.loveIcon.hide()
            binding.likeIcon.hide()
        } else {
            displayViewModel.isTyping = false
            binding.storySendMessage.text?.clear()
            binding.storySendMessageButton.show()
            binding.sendLargeButton.hide()
            binding.loveIcon.show()
            binding.likeIcon.show()
        }
    }

    fun finishCurrentStory() {
        val progressView = storiesManager.storiesProgressView
        val current = progressView.selectedIndex
        // A selectedIndex of -1 or past the bar count leaves the bars untouched, but moveToNext
        // still runs.
        if (current != -1 && current < progressView.storyCount) {
            progressView.progressBars[current].cancel()
            progressView.progressBars[progressView.selectedIndex].showReady()
        }
        storiesManager.moveToNext(false)
    }

    /**
     * Valid indices are 0 to storiesCount - 1, and others are ignored. Cancel, hide and start
     * restart the bar from empty.
     */
    fun restartProgress(index: Int) {
        if (index >= 0 && index <= storiesManager.storiesCount - 1) {
            val progressView = storiesManager.storiesProgressView
            progressView.progressBars[index].cancel()
            progressView.progressBars[index].hide()
            progressView.progressBars[index].start()
        }
    }

    fun initPlayer() {
        // The stream link is read before the old player is released, and it selects one of two
        // ways to build the new player.
        val videoUrl = stories[viewerViewModel.currentIndex()].urlStreamLink
        simpleExoPlayer.release()
        if (videoUrl.isNullOrEmpty()) {
            // Progressive path: mediaLink is fetched over HTTP with cross-protocol redirects
            // allowed, through videoCache. FLAG_IGNORE_CACHE_ON_ERROR makes reads fall back to the
            // network when the cache fails.
            httpDataSourceFactory = DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
            cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(videoCache)
                .setUpstreamDataSourceFactory(httpDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            simpleExoPlayer = ExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory))
                .build()
            val videoUri = Uri.parse(stories[viewerViewModel.currentIndex()].mediaLink)
            val mediaItem = MediaItem.fromUri(videoUri)
            val mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem)
            binding.storyDisplayVideo.player = simpleExoPlayer
            simpleExoPlayer.playWhenReady = true
            simpleExoPlayer.seekTo(0, 0L)
            simpleExoPlayer.repeatMode = Player.REPEAT_MODE_OFF
            simpleExoPlayer.setMediaSource(mediaSource, true)
            simpleExoPlayer.prepare()
            binding.storyDisplayVideo.setShutterBackgroundColor(Color.BLACK)
            // Each new player gets its own listener; listeners on the released player go with it.
            simpleExoPlayer.addListener(StoryPlayerEventListener(this))
        } else {
            // HLS path: the track selector caps video at 1279x719, so adaptive selection never
            // picks a 1280x720 or larger rendition.
            val trackSelector = DefaultTrackSelector(requireActivity(), AdaptiveTrackSelection.Factory())
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setMaxVideoSize(1279, 719).build()
            )
            simpleExoPlayer = ExoPlayer.Builder(requireActivity())
                .setTrackSelector(trackSelector)
                .build()
            binding.storyDisplayVideo.player = simpleExoPlayer
            val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(stories[viewerViewModel.currentIndex()].urlStreamLink.toString()))
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .build()
            simpleExoPlayer.setMediaItem(mediaItem)
            simpleExoPlayer.playWhenReady = true
            simpleExoPlayer.seekTo(0, 1L)
            simpleExoPlayer.prepare()
            simpleExoPlayer.repeatMode = Player.REPEAT_MODE_OFF
            binding.storyDisplayVideo.setShutterBackgroundColor(Color.BLACK)
            simpleExoPlayer.addListener(StoryPlayerEventListener(this))
        }
    }

    fun loadStoryImage(view: AppCompatImageView, url: String?) {
        try {
            // Glide first shows a quarter-size thumbnail, cross-fades over 300 ms and hands the
            // bitmap to ImageTarget. Only exceptions thrown while the request is set up reach the
            // catch; they are reported as non-fatal.
            Glide.with(view.context).asBitmap().load(url).thumbnail(0.25f)
                .transition(BitmapTransitionOptions.withCrossFade(300))
                .into(ImageTarget(view, this))
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            CrashReporting.report(
                IBGNonFatalException(e, emptyMap(), null, IBGNonFatalException.Level.ERROR, null)
            )
        }
    }

    override fun onLoadMoreRequested() {
        // storyUser.stories is the same list as stories. The page counter is raised before the
        // request, so getStoryViewers asks for the next page.
        val storyId = storyUser.stories[viewerViewModel.currentIndex()].id
        displayViewModel.viewersPage++
        displayViewModel.getStoryViewers(storyId)
    }

    fun setStoryDuration(index: Int, duration: Long) {
        // Uses the same bounds as restartProgress; with 3 stories, only indices 0 to 2 change a
        // bar.
        if (index >= 0 && index <= storiesManager.storiesCount - 1) {
            storiesManager.storiesProgressView.progressBars[index].setDuration(duration)
        }
    }

    fun removeIndexObserver() {
        // Safe to call repeatedly, because the flag makes every call after the first do nothing
        // until onResume adds the observer again.
        if (resumeRegistered.get()) {
            viewerViewModel.indexLiveData.removeObserver(indexObserver)
            resumeRegistered.set(false)
        }
    }

    override fun setSending(state: Boolean) {
        shareContentImp.setSending(state)
    }

    fun clearSubscriptions() {
        // Unlike dispose in onDestroy, clear keeps the composite usable for later subscriptions.
        disposables.clear()
    }

    fun getProgressView(): View? {
        return null
    }

    /**
     * Member extension, so hide and show are usable only inside this fragment; GONE also removes
     * the view from layout.
     */
    fun View.hide() {
        visibility = View.GONE
    }

    fun openLovesAndSubscriptions() {
        startActivity(
            LovesAndSubscriptionsActivity.createIntent(requireContext())
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host activity does not implement StoryCallback.
        storyListener = context as StoryCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (displayViewModel.isTyping) {
                toggleMessageInput(false)
            } else {
                activity?.finish()
            }
        }
        ApplicationState.instance.updateLastActivity()
    }

    override fun onPause() {
        super.onPause()
        // Undone in onResume, which attaches indexObserver again.
        hideKeyboard()
        removeIndexObserver()
        disposables.clear()
    }

    fun View.show() {
        visibility = View.VISIBLE
    }

    override fun sendElement(type: ShareContentElementType) {
        shareContentImp.sendElement(type)
    }
}
