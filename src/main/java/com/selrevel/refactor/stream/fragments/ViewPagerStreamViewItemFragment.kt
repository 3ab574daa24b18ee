/*
 * Shows one stream page inside a vertical pager: it plays the stream's playback URL in an IVS
 * PlayerView and lays the owner's details, comments, loves and share actions over the video.
 * onCreate copies the page arguments into ViewPagerStreamViewItemViewModel and attaches the
 * subscription and share helpers. onViewCreated builds the player and the loves animation manager.
 * onResume fills the overlay, adds listeners behind flags kept in the view model, observes its
 * LiveData and joins the Pusher channel for live or recorded streams, and onPause undoes each of
 * these steps. Player state callbacks, the streamState observer and channel reconnects all reach
 * updateStreamState, which picks a handler from the stream's streamState string. The view model
 * holds the shared state (stream, selectedIndex, playerState, positions, flags), so that state
 * outlives each view.
 */
package com.selrevel.refactor.stream.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.anim.hide as gone
import app.anim.makeInvisible as hide
import app.anim.playLottieOnce
import app.anim.show
import app.imaging.callback.ItemSelection
import app.chat.listeners.JsonParser
import app.chat.model.ConversationItem
import app.databinding.GuidelineFormBinding
import app.pusher.ConnectionListener
import app.pusher.PusherManager
import app.live.adapters.LiveCommentsAdapter
import app.live.adapters.CommentUserCallbacks
import app.share.sheet.ShareContentSheetView
import app.share.sheet.ShareSheetCallback
import app.stream.feed.StreamActionListener
import app.stream.ui.StreamUiModel
import app.stream.mapping.StreamMappingKt
import app.dialog.Dialogs
import app.loves.animation.FeatureConfig
import app.loves.animation.LovesEvent
import app.stream.listeners2.AnimationStateStoreImpl
import app.stream.listeners2.LoveControlImpl
import com.selrevel.utils.LovesAnimation.LovesAnimationManager
import app.core.utils.text.SimpleTextWatcher
import com.pusher.client.channel.PusherEvent
import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.PlayerView
import com.amazonaws.ivs.player.Quality
import com.amazonaws.ivs.player.ResizeMode
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.transition.AutoTransition
import com.selrevel.common.utils.implementations.UserSubscribersAndSubscriptionsInterfaceImp
import com.selrevel.core.models.User
import com.selrevel.model.ItemConversation
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.refactor.common.sharecontent.ShareContentImp
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData
import com.selrevel.refactor.stream.dialogs.StreamUserProfileBottomSheet
import com.selrevel.refactor.stream.models.LivestreamEndedModel
import com.selrevel.refactor.stream.models.RecordedBlockedModel
import com.selrevel.refactor.stream.viewmodels.ScrollStreamViewModel
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel
import com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.ui.utils.NumericConversionUtils
import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImpVariant
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import dagger.hilt.android.AndroidEntryPoint
import java.nio.ByteBuffer
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Hilt entry point for one pager page. It is the ConnectionListener that PusherManager calls back,
 * the CommentActionListener for the comments adapter's pin, delete and kick actions, and the
 * ShareSheetCallback whose send calls are passed on to ShareContentImp.
 */
@AndroidEntryPoint
class ViewPagerStreamViewItemFragment : Hilt_ViewPagerStreamViewItemFragment(), ConnectionListener, LiveCommentsAdapter.CommentActionListener,
    ShareSheetCallback {

    /**
     * Attached in onCreate with an ItemSelection backed by subscribersViewModel; its isSameItem
     * answers the follow checks made by isSubscribed and the comments adapter.
     */
    private val userSubscribersAndSubscriptions = UserSubscribersAndSubscriptionsInterfaceImp()
    private val shareContent = ShareContentImp()

    /**
     * subscribersViewModel, viewPagerViewModel and shareContentViewModel are scoped to this
     * fragment, while scrollStreamViewModel is shared by the activity, so every page reads the
     * same stream list and current pager index.
     */
    private val subscribersViewModel: SubscribersAndSubscriptionsViewModel by viewModels()
    private val scrollStreamViewModel: ScrollStreamViewModel by activityViewModels()
    val viewPagerViewModel: ViewPagerStreamViewItemViewModel by viewModels()
    private val shareContentViewModel: ShareContentViewModel by viewModels()

    /**
     * Loves animation events keyed by Int; the map starts empty for each fragment instance.
     */
    val animationStates = hashMapOf<Int, LovesEvent>()

    // The loves animation's counters, kept by LoveControlImpl.
    var activeCount = 0
    var currentIndex = 0

    init {
        arrayListOf(0, 1, 2)
    }

    /**
     * Lottie asset names; showLikeAnimation plays one picked at random for each like event.
     */
    private val shareItems = arrayListOf("like_left.json", "like_center.json", "like_right.json")

    /**
     * Created only in onResume, and only for live or recorded streams, so onPause checks
     * isInitialized before disconnecting, and onConnected expects onResume to have set it.
     */
    private lateinit var pusherHelper: PusherManager
    /**
     * Set in onCreateView; every observer and helper that touches a view depends on it, which is
     * why all observers are registered in onResume and not in onCreate.
     */
    private lateinit var binding: GuidelineFormBinding
    /**
     * Built in onViewCreated and null before then; every player call goes through safe calls and
     * does nothing while it is null.
     */
    private var playerView: PlayerView? = null

    /**
     * Built in onViewCreated; the loves observers that reach playLovesAnimation are registered
     * only in onResume, after it exists.
     */
    private lateinit var loveAnimationManager: LovesAnimationManager
    /**
     * Replaced by each setupCommentsAdapter call; onResume builds an empty one before any comment
     * observer is registered, so commentsObserver can read its data and included lists.
     */
    private lateinit var commentsAdapter: LiveCommentsAdapter
    /**
     * Set twice in onViewCreated, first with the activity for the thumbnail and then with this
     * fragment, which is the manager used in onResume and preloadThumbnail.
     */
    private var glideRequestManager: RequestManager? = null
    /**
     * Holds the confirm dialog shown most recently by onMenuChoice, onKickUser or showLeaveDialog.
     */
    private lateinit var alertDialog: AlertDialog

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches STARTED. Whatever result returns, the livestream status is
     * requested again.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewPagerViewModel.getLivestreamStatus()
        }

    /**
     * Launched by the share sheet's startIntent; only RESULT_OK clears the share selection, so a
     * cancelled share keeps it.
     */
    private val shareResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                shareContentViewModel.reset()
            }
        }

    /**
     * Given to the profile bottom sheet. Each callback asks the viewer to confirm leaving the
     * stream and tags the activity result with a reason string and its data. For example,
     * onRemoveItem(42) calls showLeaveDialog("subscription", "42"), and on confirm the result
     * carries reason "subscription" and data "42".
     */
    private val actionListener = object : StreamActionListener {
        override fun showMessage(url: String) {
            showLeaveDialog("url", url)
        }

        override fun onViewerCountChanged(userId: Int) {
            showLeaveDialog("dm", userId.toString())
        }

        override fun onLikeChanged(userId: Int) {
            showLeaveDialog("profile", userId.toString())
        }

        override fun onRemoveItem(userId: Int) {
            showLeaveDialog("subscription", userId.toString())
        }
    }

    private val onClickProfile = View.OnClickListener {
        // ownerId is a String; a value that is not numeric makes toIntOrNull return null and the
        // tap does nothing.
        viewPagerViewModel.stream?.ownerId?.toIntOrNull()?.let { showUserProfile(it) }
    }
    private val onClickNextStream = View.OnClickListener {
        // Passes this page's index, which findCurrentStream keeps in step with the shared stream
        // list.
        scrollStreamViewModel.goToNextStream(viewPagerViewModel.selectedIndex)
    }
    private val onClickSendComment = View.OnClickListener {
        viewPagerViewModel.sendComment()
        hideKeyboard()
    }

    /**
     * Each pushed comment is added as a one-item list with no users.
     */
    private val newCommentObserver = Observer<CommentsLiveData> { comment ->
        commentsAdapter.addComments(arrayListOf(comment), arrayListOf())
    }
    /**
     * The earlier comments (the first page), and that list again after a comment is deleted or
     * unpinned. The adapter then shows that same list, so what is added later is deleted from it too.
     */
    private val commentsObserver = Observer<ArrayList<CommentsLiveData>> { list ->
        if (list !== commentsAdapter.data) {
            // A list that is a new instance is the fetched first page: the comments the adapter
            // already holds are appended after it, and the adapter is rebuilt on the merged list
            // with the same included users. For example, 20 fetched comments plus 3 live ones give
            // an adapter of 23, fetched first. If the adapter already shows this same list, it was
            // changed in place and only needs a refresh.
            list.addAll(commentsAdapter.data)
            setupCommentsAdapter(list, commentsAdapter.included)
        } else commentsAdapter.notifyDataSetChanged()
    }
    private val fetchedCommentsObserver = Observer<ArrayList<CommentsLiveData>> { page ->
        commentsAdapter.addComments(page, arrayListOf())
    }
    private val showCommentsObserver = Observer<Boolean> { visible ->
        animateCommentsContainer(visible)
    }
    private val recordedBlockedObserver = Observer<RecordedBlockedModel?> {
        // The payload is ignored; navigateToLanding acts only while the shared scroll view model
        // reports isLoading.
        navigateToLanding("recorded_blocked", null)
    }
    private val livestreamEndedObserver = Observer<LivestreamEndedModel> {
        // Sets the activity result with the default "stream_closed_by_streamer" reason; the
        // activity is not finished here.
        setActivityResult()
    }
    private val updatedCommentObserver = Observer<CommentsLiveData> { comment ->
        commentsAdapter.pinComment(comment)
    }
    private val newViewerObserver = Observer<User> { user ->
        commentsAdapter.addComments(arrayListOf(), arrayListOf(user))
    }
    private val commentUsersObserver = Observer<ArrayList<User>> { users ->
        commentsAdapter.addComments(arrayListOf(), users)
    }
    private val bigLovesObserver = Observer<Int> { count ->
        playLovesAnimation(count)
    }
    private val likesObserver = Observer<Int> {
        // Only the arrival of a value matters; the like count itself is not used.
        showLikeAnimation()
    }
    private val lovesObserver = Observer<Int> { count ->
        playLovesAnimation(count)
    }
    private val viewersObserver = Observer<ArrayList<User>> { users ->
        commentsAdapter.addComments(arrayListOf(), users)
    }
    private val commentsEnabledObserver = Observer<Boolean> { enabled ->
        binding.sectionOne.inputField.isEnabled = enabled
    }
    private val loadingObserver = Observer<Boolean> { loading ->
        if (loading) binding.sectionEight.root.show() else binding.sectionEight.root.gone()
    }
    private val processingObserver = Observer<Boolean> { processing ->
        if (processing) binding.sectionFive.root.show()
    }
    private val deletedObserver = Observer<Boolean> { deleted ->
        if (deleted) binding.sectionFour.root.show()
    }
    private val blockedObserver = Observer<Boolean> { blocked ->
        if (blocked) binding.sectionTen.root.show()
    }
    private val streamsObserver = Observer<List<StreamUiModel>> { streams ->
        findCurrentStream(streams)?.let { preloadThumbnail() }
    }
    private val messageObserver = Observer<String> { message ->
        Toast.makeText(context ?: requireContext(), message, Toast.LENGTH_SHORT).show()
    }
    private val connectionLostObserver = Observer<Boolean> { lost ->
        if (lost) binding.sectionEight.root.show()
    }
    private val reconnectedObserver = Observer<Boolean> { reconnected ->
        if (reconnected) updateStreamState()
    }
    private val currentPositionObserver = Observer<Int> { position ->
        if (position != viewPagerViewModel.selectedIndex) {
            playerView?.player?.pause()
        }
    }

    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            viewPagerViewModel.sendComment()
            hideKeyboard()
            true
        } else {
            false
        }
    }
    private val commentFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            hideKeyboard()
        }
    }

    private val commentTextChangeListener: TextWatcher = SimpleTextWatcher { editable ->
        editable?.let {
            // sendComment takes no text argument, so the typed text reaches the view model only
            // through this draft value.
            viewPagerViewModel.commentDraft.value = it.toString()
        }
    }
    /**
     * The list uses reverseLayout, so canScrollVertically(-1) returning false means the oldest end
     * has been reached.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (!recyclerView.canScrollVertically(-1)) {
                viewPagerViewModel.run {
                    if (hasMoreComments) {
                        // Cleared before the request, so repeated scroll state changes at the edge
                        // start one request until something sets the flag true again.
                        hasMoreComments = false
                        getCommentsFromDate()
                    }
                }
            }
        }
    }
    /**
     * Only onStateChanged and onSyncTimeChanged do any work; the other callbacks have no action
     * here.
     */
    private val playerListener = object : Player.Listener() {

        override fun onStateChanged(state: Player.State) {
            when (state) {
                // In IDLE the playback icon is refreshed and loading is flagged; the player is
                // loaded again later by onStateLive or onStateVideo.
                Player.State.IDLE -> {
                    updateVideoView()
                    binding.sectionEight.root.gone()
                    viewPagerViewModel.run {
                        updateLoading(true, "onStateChanged IDLE")
                        playerState = Player.State.IDLE
                    }
                }
                Player.State.READY -> {
                    updateVideoView()
                    binding.sectionEight.root.gone()
                    playerView?.player?.apply {
                        // Caps adaptive quality at 720 by 1280 each time the player becomes ready
                        // or buffers.
                        setAutoMaxVideoSize(720, 1280)
                    }
                    viewPagerViewModel.run {
                        updateLoading(true, "onStateChanged READY")
                        // isPaused stops an automatic restart when the viewer has paused.
                        if (!isPaused.get()) {
                            updatePlaybackStatus("playing", "onStateChanged READY 123")
                        }
                        playerState = Player.State.READY
                    }
                }
                Player.State.PLAYING -> {
                    binding.sectionEight.root.gone()
                    viewPagerViewModel.run {
                        updateLoading(false, "onStateChanged PLAYING")
                        // A viewer pause wins over the player starting up: the pause is sent again
                        // and the handler returns before playerState is recorded, so the previous
                        // state stays stored.
                        if (playbackStatus == "paused") {
                            updatePlaybackStatus("paused")
                            return
                        }
                        updatePlaybackStatus("playing", "WERFwefwefwef")
                        // Recorded streams get the playback controls in sectionThree and loop when
                        // they reach the end.
                        if (stream?.streamState == "recorded") {
                            updateVideoView()
                            binding.sectionThree.root.show()
                            playerView?.player?.setLooping(true)
                        }

                        updateLoading(false, "onStateChanged PLAYING")
                        playerState = Player.State.PLAYING
                    }
                }
                Player.State.BUFFERING -> {
                    binding.sectionEight.root.gone()
                    playerView?.player?.apply {
                        setAutoMaxVideoSize(720, 1280)
                    }
                    // For a live stream, buffering right after playing while the view model waits
                    // for processing means the broadcast has stopped; the stream is switched to
                    // "processing" and routed through updateStreamState. In any other case the
                    // loading overlay is shown.
                    if (viewPagerViewModel.isLive()) {
                        when (viewPagerViewModel.playerState) {
                            Player.State.PLAYING -> {
                                if (viewPagerViewModel.isWaitingForProcessing.get()) {
                                    viewPagerViewModel.stream?.streamState = "processing"
                                    updateStreamState()
                                } else {
                                    binding.sectionEight.root.show()
                                }
                            }
                            else -> binding.sectionEight.root.show()
                        }
                    } else {
                        // Recorded video only refreshes the playback icon, which shows while
                        // buffering.
                        updateVideoView()
                    }
                    viewPagerViewModel.playerState = Player.State.BUFFERING
                }
                Player.State.ENDED -> {
                    // A live stream returns without storing ENDED, so playerState keeps its
                    // earlier value and a later BUFFERING or ENDED event is judged against it.
                    if (viewPagerViewModel.isLive()) {
                        when (viewPagerViewModel.playerState) {
                            Player.State.PLAYING -> {
                                if (viewPagerViewModel.isWaitingForProcessing.get()) {
                                    viewPagerViewModel.stream?.streamState = "processing"
                                    updateStreamState()
                                    return
                                }
                                binding.sectionEight.root.show()
                            }
                            else -> binding.sectionEight.root.show()
                        }
                        return
                    }
                    updateVideoView()
                    viewPagerViewModel.playerState = Player.State.ENDED
                }
            }
        }

        override fun onSeekCompleted(position: Long) {
        }

        override fun onError(exception: PlayerException) {

        }

        override fun onRebuffering() {

        }

        override fun onQualityChanged(quality: Quality) {

        }

        override fun onDurationChanged(duration: Long) {

        }

        /** Keeps the recorded stream's progress bar and duration label in sync with the player. */
        override fun onSyncTimeChanged(syncTime: Long) {
            // Live streams skip this; only recorded video has a seek bar.
            if (viewPagerViewModel.isRecorded()) {
                val player = playerView?.player ?: return
                // While the viewer drags the seek bar the player does not move it, so the drag is
                // not overwritten.
                if (!viewPagerViewModel.isUserSeeking.get()) {
                    viewPagerViewModel.currentPosition = player.position
                    binding.sectionThree.secondText.text =
                        NumericConversionUtils.formatDuration(player.duration)
                    val position = viewPagerViewModel.currentPosition
                    val duration = player.duration
                    // Percentage of the duration. For example, position 30000 with duration 120000
                    // gives 30; a duration that is not positive or a negative position gives 0.
                    binding.sectionThree.seekBar.progress =
                        if (duration > 0L && position >= 0L) {
                            (position * 100 / duration).toInt()
                        } else 0
                    viewPagerViewModel.progress.value = player.position.toFloat()
                }
                // Stored even while seeking; updateVideoView falls back to it when currentPosition
                // is 0.
                viewPagerViewModel.lastSyncTime = player.position
            }
        }

        override fun onVideoSizeChanged(width: Int, height: Int) {

        }

        override fun onMetadata(type: String, data: ByteBuffer) {

        }

        override fun onAnalyticsEvent(name: String, properties: String) {

        }

        override fun onCue(cue: Cue) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is a lifecycle observer of this fragment and gets its lifecycle events
        // from here on.
        lifecycle.addObserver(viewPagerViewModel)
        userSubscribersAndSubscriptions.attach(this,
            object : ItemSelection {
                // Reads the signed-in user stored as JSON under "user" in shared preferences; a
                // missing or unreadable value falls back to a default User and its userId.
                override fun getCount(): Int {
                    val baseContext = ApplicationState.instance.baseContext
                    EventBusMediatorInterfaceImp()
                    val sharedPreferences =
                        baseContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                    val string = sharedPreferences.getString("user", "")
                    val user = JsonParser.fromJson(string ?: "", User::class.java, "AndroidServiceManager.User()")
                    return (user ?: User()).userId
                }

                override fun getCheckedPositions(): Set<Int> {
                    // Follower and subscription id sets come from subscribersViewModel;
                    // clearSelection reloads them from its database.
                    return subscribersViewModel.followerIds
                }

                override fun getSelectedIds(): Set<Int> {
                    return subscribersViewModel.subscriptionIds
                }

                override fun clearSelection() {
                    subscribersViewModel.getSubscribersFromDb()
                }
            })
        // Connects the share sheet to shareContentViewModel, which keeps the chosen element type
        // and the selected conversations; isShowing reports whether anything is selected.
        shareContent.attach(this, object : ShareContentSheetView {
            override fun startIntent(intent: Intent) {
                // Goes through shareResultLauncher so that a successful share clears the
                // selection.
                shareResultLauncher.launch(intent, null)
            }

            override fun dismiss() {
            }

            override fun showShareItems(
                conversationsId: Array<ItemConversation>,
                elementId: Int,
                type: String,
                link: String?,
                text: String?,
                message: String?
            ) {
                shareContentViewModel.shareByDmSingleMessage(
                    conversationsId,
                    elementId,
                    type,
                    text,
                    link,
                    message = message
                )
            }

            override fun isShowing(): Boolean {
                return shareContentViewModel.hasSelectedItem()
            }

            override fun setSelected(
                elementType: ShareContentElementType,
                conversationsSelected: Set<ItemConversation>
            ) {
                shareContentViewModel.saveSelection(elementType, conversationsSelected)
            }

            override fun getContext(): Context {
                return context ?: requireContext()
            }

            override fun getSelectedItems(): Set<ItemConversation> {
                return shareContentViewModel.loadCheckedConversations()
            }

            override fun refresh() {
                shareContentViewModel.reset()
            }

            override fun getConversationsLiveData(): LiveData<List<ConversationItem>> {
                return shareContentViewModel.conversationList
            }

            override fun getFragmentManager(): FragmentManager {
                // The sheet is shown with this fragment's child manager, tying it to this page.
                return childFragmentManager
            }

            override fun getElementType(): ShareContentElementType {
                return shareContentViewModel.loadItemType()
            }

            override fun getActivity(): FragmentActivity {
                return requireActivity()
            }
        })
        arguments?.apply {
            // Arguments give the viewer id, the page position and the stream as a string parsed
            // into a StreamUiModel; a missing stream yields an empty model. With no arguments at
            // all, the view model keeps its defaults.
            viewPagerViewModel.viewerId = getInt("id")
            viewPagerViewModel.selectedIndex = getInt("position")
            viewPagerViewModel.stream = getString("stream")?.let { StreamMappingKt.parseStreamUiModel(it) } ?: StreamUiModel()
            viewPagerViewModel.isFirstLoad.set(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated unattached; the pager attaches the returned root.
        binding = DataBindingUtil.inflate(
            inflater, com.selrevel.R.layout.fragment_view_pager_stream_view_item, container, false
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // hasPusher is checked as well, since a PusherManager can exist without a connection.
        if (::pusherHelper.isInitialized && pusherHelper.hasPusher()) {
            pusherHelper.pusher.disconnect()
        }
        // stop receiving comment text changed
        if (viewPagerViewModel.isTextWatcherAdded.get()) {
            binding.sectionOne.inputField.removeTextChangedListener(commentTextChangeListener)
            viewPagerViewModel.isTextWatcherAdded.set(false)
        }
        // stop receiving scroll updates on the comments list
        if (viewPagerViewModel.isScrollListenerAdded.get()) {
            binding.sectionTwo.comments.removeOnScrollListener(scrollListener)
            viewPagerViewModel.isScrollListenerAdded.set(false)
        }
        // stop receiving player events
        if (viewPagerViewModel.isPlayerListenerAdded.get()) {
            playerView?.player?.removeListener(playerListener)
            viewPagerViewModel.isPlayerListenerAdded.set(false)
        }
        viewPagerViewModel.apply {
            // streamState was observed with an inline lambda, which has no stored reference, so
            // every observer of that LiveData owned by this fragment is removed instead.
            streamState.removeObservers(this@ViewPagerStreamViewItemFragment)
            showTrigger.removeObserver(showCommentsObserver)
            scrollStreamViewModel.indexLive.removeObserver(currentPositionObserver)
            toastMessage.removeObserver(messageObserver)
            scrollStreamViewModel.streamsLive.removeObserver(streamsObserver)
            isCommentsEnabled.removeObserver(commentsEnabledObserver)
            isLoading.removeObserver(loadingObserver)
            isRecording.removeObserver(processingObserver)
            isBlocked.removeObserver(blockedObserver)
            isOnline.removeObserver(deletedObserver)
            scrollStreamViewModel.streamEndedLive.removeObserver(livestreamEndedObserver)
            loves.removeObserver(lovesObserver)
            likes.removeObserver(likesObserver)
            bigLoves.removeObserver(bigLovesObserver)
            scrollStreamViewModel.recordBlockedLive.removeObserver(recordedBlockedObserver)
            // The live-only observers are removed under the same isLive condition onResume used to
            // add them.
            if (isLive()) {
                isConnectionLost.removeObserver(connectionLostObserver)
                isReconnected.removeObserver(reconnectedObserver)
                newComment.removeObserver(newCommentObserver)
                pinnedComment.removeObserver(updatedCommentObserver)
                newViewer.removeObserver(newViewerObserver)
                users.removeObserver(commentUsersObserver)
                comments.removeObserver(commentsObserver)
                fetchedComments.removeObserver(fetchedCommentsObserver)
                includedUsers.removeObserver(commentUsersObserver)
                viewers.removeObserver(viewersObserver)
            }
            // The page is reset so onResume starts from an empty comment list: the adapter is
            // rebuilt empty, the held lists are emptied in place and viewers is replaced.
            setupCommentsAdapter(arrayListOf(), arrayListOf())
            comments.value?.clear()
            users.value?.clear()
            pendingComments.clear()
            viewers.value = arrayListOf()
            // A fresh instance carries no value and none of the earlier observers.
            commentSentResult = MutableLiveData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the overlay text and images are refreshed from the view model's
        // current stream each time.
        binding.apply {
            // clear comments before call on comment adapter
            setupCommentsAdapter(arrayListOf(), arrayListOf())

            // SET NEXT STREAM ITEMS
            val wasLive =
                (context ?: requireContext()).getString(com.selrevel.R.string.stream_go_to_next_stream).let { goToNext ->
                    SpannableString(goToNext).apply {
                        // Blue colour and underline cover the whole text, from 0 to its length, so
                        // it reads as a link.
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context ?: requireContext(),
                                    com.selrevel.R.color.color_active_blue
                                )
                            ),
                            0,
                            goToNext.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            UnderlineSpan(),
                            0,
                            goToNext.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            // The same styled text is the next-stream link in both the blocked (sectionTen) and
            // deleted (sectionFour) panels; both get onClickNextStream below.
            sectionTen.name.text = wasLive
            sectionFour.subtitleText.text = wasLive

            // SET STREAM ITEMS
            sectionFive.primaryText.text = viewPagerViewModel.stream?.title
            sectionFive.secondaryText.text = viewPagerViewModel.stream?.description
            sectionSix.timeText.text = "@${viewPagerViewModel.stream?.ownerName}"
            // A blur radius of 10 with no offset draws a black halo so the text stays readable
            // over video.
            sectionSix.timeText.setShadowLayer(
                10f,
                0f,
                0f,
                Color.BLACK
            )
            sectionFive.primaryText.setShadowLayer(
                10f,
                0f,
                0f,
                Color.BLACK
            )
            sectionFive.secondaryText.setShadowLayer(
                10f,
                0f,
                0f,
                Color.BLACK
            )
            sectionTen.role.text = "@${viewPagerViewModel.stream?.ownerName}"
            sectionFour.valueText.text = "@${viewPagerViewModel.stream?.ownerName}"

            // LOAD IMAGES
            glideRequestManager?.run {
                // The owner's avatar is loaded three times, circle-cropped with a placeholder,
                // into the deleted, blocked and overlay headers.
                load(viewPagerViewModel.stream?.ownerAvatar).circleCrop()
                    .placeholder(com.selrevel.R.drawable.image_placeholder)
                    .into(sectionFour.iconImageSecondary)
                load(viewPagerViewModel.stream?.ownerAvatar).circleCrop()
                    .placeholder(com.selrevel.R.drawable.image_placeholder)
                    .into(sectionTen.badge)
                load(viewPagerViewModel.stream?.ownerAvatar).circleCrop()
                    .placeholder(com.selrevel.R.drawable.image_placeholder)
                    .into(sectionSix.iconTwo)
            }
            // A new PusherManager is made on each resume. When it already holds a connection,
            // onConnected is called straight away to bind the channel events; otherwise connect
            // calls it back through this ConnectionListener.
            if (viewPagerViewModel.isLive() || viewPagerViewModel.isRecorded()) {
                pusherHelper = PusherManager()
                pusherHelper.subscribe("SCROLL ESPEC\u00cfFICO: ${viewPagerViewModel.stream?.pusherChannelName}")
                if (!pusherHelper.hasPusher()) {
                    pusherHelper.connect(context ?: requireContext(), this@ViewPagerStreamViewItemFragment)
                } else {
                    onConnected()
                }
            }

            // The owner's name and avatar in the deleted panel are shown unless the stream is
            // blocked for this viewer; a null flag counts as not blocked.
            setDeletedProfileVisible(!(viewPagerViewModel.stream?.isBlockedForMe ?: false))

            // LISTEN CLICK EVENTS
            binding.sectionSix.iconOne.setOnClickListener { requireActivity().onBackPressed() }
            // These buttons all leave through the activity's back handling.
            binding.sectionTen.avatar.setOnClickListener { requireActivity().onBackPressed() }
            binding.sectionFour.iconImage.setOnClickListener { requireActivity().onBackPressed() }
            binding.sectionSix.iconTwo.setOnClickListener(onClickProfile)
            binding.sectionTen.badge.setOnClickListener(onClickProfile)
            binding.sectionFour.iconImageSecondary.setOnClickListener(onClickProfile)
            binding.sectionTen.name.setOnClickListener(onClickNextStream)
            binding.sectionFour.subtitleText.setOnClickListener(onClickNextStream)
            binding.sectionOne.inputField.onFocusChangeListener = commentFocusChangeListener
            binding.sectionSeven.bannerImage.setOnClickListener {
                // Shares this stream; an ownerId that is not numeric is sent as -1.
                viewPagerViewModel.stream?.let { sendElement(ShareContentElementType.LiveStream(it.streamId, it.ownerId.toIntOrNull() ?: -1, shareUrl = it.shareUrl)) }
            }
            // The flag lives in the view model, so a resume with the listener still attached does
            // not add a second watcher.
            if (!viewPagerViewModel.isTextWatcherAdded.get()) {
                binding.sectionOne.inputField.addTextChangedListener(commentTextChangeListener)
                viewPagerViewModel.isTextWatcherAdded.set(true)
            }
            if (!viewPagerViewModel.isEditorActionListenerAdded.get()) {
                binding.sectionOne.inputField.setOnEditorActionListener(editorActionListener)
                viewPagerViewModel.isEditorActionListenerAdded.set(true)
            }
            binding.sectionOne.clearIcon.setOnClickListener(onClickSendComment)
            // A view holds one long-click listener, so the one set further down replaces this.
            binding.sectionSeven.badgeImage.setOnLongClickListener {
                playLovesAnimation(1)
                true
            }
            // Rewinds the recorded video to the start.
            binding.sectionThree.firstText.setOnClickListener { playerView?.player?.seekTo(0L) }
            binding.sectionThree.imageView.setOnClickListener { onClickPlayerCanvas() }
            binding.sectionThree.seekBar.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        viewPagerViewModel.isUserSeeking.set(true)
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        // Seeks by percentage; for example, progress 25 of a 120000 duration seeks
                        // to 30000.
                        playerView?.player?.let { player ->
                            player.seekTo(player.duration * (seekBar?.progress ?: 0) / 100)
                        }
                        // Cleared after the seek so onSyncTimeChanged updates the bar again.
                        viewPagerViewModel.isUserSeeking.set(false)
                    }
                }
            )
            binding.sectionOne.clearIcon.setOnClickListener(onClickSendComment)
            // This long-click listener replaces the earlier one, so a long press posts 100 loves.
            binding.sectionSeven.badgeImage.setOnLongClickListener {
                viewPagerViewModel.postLove(100)
                true
            }
            // The amounts 1, 100, 500 and 1000 match the counts playLovesAnimation acts on.
            binding.sectionSeven.badgeImage.setOnClickListener { viewPagerViewModel.postLove(1) }
            binding.sectionSeven.bodyLayout.setOnClickListener { viewPagerViewModel.postLove(100) }
            binding.sectionSeven.footerLayout.setOnClickListener { viewPagerViewModel.postLove(500) }
            binding.sectionSeven.headerLayout.setOnClickListener { viewPagerViewModel.postLove(1000) }
            binding.sectionSeven.avatarImage.setOnClickListener {
                // Toggles the comments panel by its current visibility.
                animateCommentsContainer(binding.sectionTwo.rlChatViewer.visibility != View.VISIBLE)
            }
            if (!viewPagerViewModel.isPlayerListenerAdded.get()) {
                // playerView was built in onViewCreated, which runs before onResume, so the player
                // exists here.
                playerView?.player?.addListener(playerListener)
                viewPagerViewModel.isPlayerListenerAdded.set(true)
            }
            viewPagerViewModel.apply {
                // These observers use the fragment, not the view lifecycle owner, so they stay
                // registered until onPause removes them by hand.
                streamState.observe(this@ViewPagerStreamViewItemFragment) { updateStreamState() }
                showTrigger.observe(this@ViewPagerStreamViewItemFragment, showCommentsObserver)
                scrollStreamViewModel.indexLive.observe(this@ViewPagerStreamViewItemFragment, currentPositionObserver)
                toastMessage.observe(this@ViewPagerStreamViewItemFragment, messageObserver)
                scrollStreamViewModel.streamsLive.observe(this@ViewPagerStreamViewItemFragment, streamsObserver)
                isCommentsEnabled.observe(this@ViewPagerStreamViewItemFragment, commentsEnabledObserver)
                isLoading.observe(this@ViewPagerStreamViewItemFragment, loadingObserver)
                isRecording.observe(this@ViewPagerStreamViewItemFragment, processingObserver)
                isBlocked.observe(this@ViewPagerStreamViewItemFragment, blockedObserver)
                isOnline.observe(this@ViewPagerStreamViewItemFragment, deletedObserver)
                scrollStreamViewModel.streamEndedLive.observe(this@ViewPagerStreamViewItemFragment, livestreamEndedObserver)
                likes.observe(this@ViewPagerStreamViewItemFragment, likesObserver)
                loves.observe(this@ViewPagerStreamViewItemFragment, lovesObserver)
                bigLoves.observe(this@ViewPagerStreamViewItemFragment, bigLovesObserver)
                scrollStreamViewModel.recordBlockedLive.observe(this@ViewPagerStreamViewItemFragment, recordedBlockedObserver)
                // Comment, viewer and connection data exist only for live streams.
                if (isLive()) {
                    isReconnected.observe(this@ViewPagerStreamViewItemFragment, reconnectedObserver)
                    isConnectionLost.observe(this@ViewPagerStreamViewItemFragment, connectionLostObserver)
                    newComment.observe(this@ViewPagerStreamViewItemFragment, newCommentObserver)
                    pinnedComment.observe(this@ViewPagerStreamViewItemFragment, updatedCommentObserver)
                    newViewer.observe(this@ViewPagerStreamViewItemFragment, newViewerObserver)
                    users.observe(this@ViewPagerStreamViewItemFragment, commentUsersObserver)
                    comments.observe(this@ViewPagerStreamViewItemFragment, commentsObserver)
                    fetchedComments.observe(this@ViewPagerStreamViewItemFragment, fetchedCommentsObserver)
                    includedUsers.observe(this@ViewPagerStreamViewItemFragment, commentUsersObserver)
                    viewers.observe(this@ViewPagerStreamViewItemFragment, viewersObserver)
                }
            }

            when {
                // Live streams get the live sticker; every other state gets the "was live"
                // sticker.
                viewPagerViewModel.isLive() -> {
                    sectionSix.iconThree.setBackgroundResource(com.selrevel.R.drawable.live_background)
                    sectionSix.titleText.text = getString(com.selrevel.R.string.live_sticker_live)
                    return
                }
                else -> {
                    sectionSix.iconThree.setBackgroundResource(com.selrevel.R.drawable.was_live_background)
                    sectionSix.titleText.text = getString(com.selrevel.R.string.live_sticker_was_live)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The thumbnail shown in sectionEleven while the video loads.
        glideRequestManager = Glide.with(requireActivity())
        glideRequestManager?.load(viewPagerViewModel.stream?.streamThumbnail)
            ?.centerInside()
            ?.into(binding.sectionEleven.iconImage)
        // currentUserId holds a URL built from the host name string resource.
        viewPagerViewModel.currentUserId = "https://" + getString(com.selrevel.R.string.hostNameBuildVariant)
        // A new PlayerView fills the root layout and stretches the video to fill it.
        playerView = PlayerView(context ?: requireContext()).apply {
            setResizeMode(ResizeMode.FILL)
        }
        playerView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        binding.rootLinear.addView(playerView)
        glideRequestManager = Glide.with(this)
        // The manager drives the love buttons in sectionSeven and the target view
        // sectionNine.right; LoveControlImpl and AnimationStateStoreImpl both receive this
        // fragment.
        loveAnimationManager = LovesAnimationManagerImpVariant(
            binding.sectionSeven.badgeImage,
            binding.sectionSeven.bodyLayout,
            binding.sectionSeven.headerLayout,
            binding.sectionSeven.footerLayout,
            binding.sectionNine.right,
            FeatureConfig.FeatureLive(),
            LoveControlImpl(this),
            AnimationStateStoreImpl(this),
            false,
            0
        )
        // Controls stay hidden until a recorded stream starts playing.
        hideControls()
        playerView?.setControlsEnabled(false)
        // Low latency mode with a 400 ms initial buffer starts live playback quickly.
        playerView?.player?.setLiveLowLatencyEnabled(true)
        playerView?.player?.setInitialBufferDuration(400L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released when the fragment is destroyed; after release the player cannot be used again,
        // and a new fragment instance builds its own.
        playerView?.player?.release()
    }

    override fun onConnectionError() {}

    override fun onConnected() {
        // Reuses the channel when it is already subscribed, otherwise subscribes to it.
        val channel = pusherHelper.pusher.getChannel(viewPagerViewModel.stream?.pusherChannelName)
            ?: pusherHelper.pusher.subscribe(viewPagerViewModel.stream?.pusherChannelName)
        // Each channel event name goes to the view model handler of the same meaning; the LiveData
        // these handlers update feed the observers above.
        channel.bind("livestream.ended") { event: PusherEvent -> viewPagerViewModel.onLivestreamEnded(event) }
        channel.bind("connection") { event: PusherEvent -> viewPagerViewModel.onUserConnected(event) }
        channel.bind("disconnection") { event: PusherEvent -> viewPagerViewModel.onUserDisconnected(event) }
        channel.bind("newComment") { event: PusherEvent -> viewPagerViewModel.onNewComment(event) }
        channel.bind("commentDeleted") { event: PusherEvent -> viewPagerViewModel.onCommentDeleted(event) }
        channel.bind("commentPinned") { event: PusherEvent -> viewPagerViewModel.onCommentPinned(event) }
        channel.bind("commentUnpinned") { event: PusherEvent -> viewPagerViewModel.onCommentUnpinned(event) }
        channel.bind("likes") { event: PusherEvent -> viewPagerViewModel.onLikes(event) }
        channel.bind("loves") { event: PusherEvent -> viewPagerViewModel.onLoves(event) }
        channel.bind("livestream.connection.lost") { event: PusherEvent -> viewPagerViewModel.onConnectionLost(event) }
        channel.bind("bigLoves") { event: PusherEvent -> viewPagerViewModel.onBigLoves(event) }
        channel.bind("livestream.reconnected") { event: PusherEvent -> viewPagerViewModel.onReconnected(event) }
    }

    override fun onPinChanged(commentId: Int, pin: Boolean) {
        // Pins or unpins through the view model; the pinned comment comes back through
        // pinnedComment.
        viewPagerViewModel.pinComment(commentId, pin)
    }

    override fun onMenuChoice(commentId: Int, position: Int) {
        // Deletes only after the viewer confirms; "no" does nothing.
        alertDialog = Dialogs.createConfirmDialog(
            context ?: requireContext(),
            resources.getString(com.selrevel.R.string.live_alert_delete_comment_title),
            resources.getString(com.selrevel.R.string.live_alert_delete_comment_description),
            resources.getString(com.selrevel.R.string.live_alert_yes),
            resources.getString(com.selrevel.R.string.live_alert_no),
            listener = { _, _ -> viewPagerViewModel.deleteComment(commentId) },
            listenerNegative = { _, _ -> }
        )
        alertDialog.show()
    }

    override fun onUnpinComment(position: Int) {
        // position indexes the adapter's current data; a position outside it throws.
        viewPagerViewModel.pinComment(commentsAdapter.data[position].id, false)
    }

    override fun onKickUser(userId: Int) {
        // The viewer is disconnected only after confirmation.
        alertDialog = Dialogs.createConfirmDialog(
            context ?: requireContext(),
            resources.getString(com.selrevel.R.string.live_alert_kick_title),
            resources.getString(com.selrevel.R.string.live_alert_kick_description),
            resources.getString(com.selrevel.R.string.live_alert_yes),
            resources.getString(com.selrevel.R.string.live_alert_no),
            listener = { _, _ -> viewPagerViewModel.disconnectViewer(userId) },
            listenerNegative = { _, _ -> }
        )
        alertDialog.show()
    }

    fun onShowProfile(userId: Int) {
        showUserProfile(userId)
    }

    fun onCommentClicked() {}

    fun isSubscribed(userId: Int, streamerId: Int): Boolean {
        // isSameItem decides whether userId follows the streamer, per the subscription helper.
        return userSubscribersAndSubscriptions.isSameItem(userId, streamerId)
    }

    override fun setSending(isShared: Boolean) {
        shareContent.setSending(isShared)
    }

    override fun sendElement(type: ShareContentElementType) {
        shareContent.sendElement(type)
    }

    private fun navigateToLanding(reason: String, reasonData: String?) {
        // Navigation happens only while the shared scroll view model is loading; otherwise the
        // event is dropped.
        if (scrollStreamViewModel.isLoading.get()) {
            val intent = LandingContainer.createPlaceIntent(context ?: requireContext(), "LiveActivity")
            // CLEAR_TOP removes the activities above the landing screen; reasonData is added only
            // when present.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("reason", reason)
            if (reasonData != null) {
                intent.putExtra("reasonData", reasonData)
            }
            startActivity(intent)
        }
    }

    private fun preloadThumbnail() {
        glideRequestManager?.let {
            // Caches only the decoded resource on disk, so the later load into the view finds it
            // without the network.
            it.load(viewPagerViewModel.stream?.streamThumbnail).diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload()
        }
    }

    /** Finds the stream this page shows in the list and stores it with its position. */
    private fun findCurrentStream(list: List<StreamUiModel>): StreamUiModel? {
        // Kept as the stream found below, or the method returns null and changes nothing.
        val stream: StreamUiModel
        if (viewPagerViewModel.selectedIndex < list.size && viewPagerViewModel.selectedIndex >= 0) {
            val item = list[viewPagerViewModel.selectedIndex]
            // Quick path: the item at the stored index has the same id, so it is stored and the
            // index stays. A null stream compares as id -1.
            if (item.streamId == (viewPagerViewModel.stream?.streamId ?: -1)) {
                viewPagerViewModel.stream = item
                return item
            }
            // Otherwise the last item with this id is used. For example, if stream 7 moved from
            // index 2 to 4, it is found and selectedIndex becomes 4.
            stream = list.lastOrNull { it.streamId == (viewPagerViewModel.stream?.streamId ?: -1) } ?: return null
        } else {
            stream = list.lastOrNull { it.streamId == (viewPagerViewModel.stream?.streamId ?: -1) } ?: return null
        }
        viewPagerViewModel.stream = stream
        // Keeps selectedIndex in step with the new list, so the next-stream action and the
        // page-change check use the right index.
        viewPagerViewModel.selectedIndex = list.indexOf(stream)
        return stream
    }

    private fun hideControls() {
        binding.sectionThree.root.apply {
            // INVISIBLE keeps the controls' layout space, unlike GONE.
            visibility = View.INVISIBLE
            isEnabled = false
        }
    }

    private fun onClickPlayerCanvas() {
        val playerView = playerView ?: return
        // Refreshes the play icon without seeking to a stored position.
        updateVideoView(false)
        // Playing becomes paused; every other state requests playing.
        when (playerView.player.state) {
            Player.State.BUFFERING -> viewPagerViewModel.updatePlaybackStatus("playing", "onClickPlayerCanvas1")
            Player.State.PLAYING -> viewPagerViewModel.updatePlaybackStatus("paused")
            Player.State.READY -> viewPagerViewModel.updatePlaybackStatus("playing", "onClickPlayerCanvas3")
            Player.State.IDLE -> viewPagerViewModel.updatePlaybackStatus("playing", "onClickPlayerCanvas2")
            Player.State.ENDED -> viewPagerViewModel.updatePlaybackStatus("playing", "onClickPlayerCanvas4")
        }
    }

    private fun onStateDeleted() {
        playerView?.player?.pause()
        viewPagerViewModel.run {
            updateLoading(false, "onStateDeleted")
            // In the route from updateStreamState the state is "ended", so this sets true and
            // deletedObserver shows the deleted panel.
            isOnline.value = stream?.streamState == "ended"
        }
    }

    private fun onStateLive() {
        hideControls()
        playerView?.setControlsEnabled(false)
        // Playing clears loading, ready starts playback, idle or ended loads the playback URL
        // again; buffering or a missing player leaves things as they are.
        when (playerView?.player?.state) {
            Player.State.PLAYING -> {
                viewPagerViewModel.updateLoading(false, "onStateLive PLAYING")
            }
            Player.State.READY -> {
                viewPagerViewModel.updateLoading(true, "onStateLive READY")
                viewPagerViewModel.updatePlaybackStatus("playing", "onStateLive READY")
            }
            Player.State.IDLE -> {
                viewPagerViewModel.updateLoading(true, "onStateLive IDLE")
                // A null playback URL leaves loading flagged and returns without loading.
                val url = viewPagerViewModel.stream?.playbackUrl ?: return
                loadStream(url)
            }
            Player.State.ENDED -> {
                viewPagerViewModel.updateLoading(true, "onStateLive ENDED")
                val url = viewPagerViewModel.stream?.playbackUrl ?: return
                loadStream(url)
            }
            else -> {

            }
        }
    }

    private fun onStateProcessing() {
        viewPagerViewModel.run {
            updateLoading(false, " onStateProcessing")
            // True for "processing", which makes processingObserver show sectionFive.
            isRecording.value = stream?.streamState == "processing"
        }
    }

    private fun onStateUnknown() {
        viewPagerViewModel.updateLoading(false, " onStateUnknown")
    }

    private fun onStateVideo() {
        // Like onStateLive, but a playing recording sends "playing" only when the stream has no
        // playback state set.
        when (playerView?.player?.state) {
            Player.State.PLAYING -> {
                viewPagerViewModel.run {
                    updateLoading(false, "PLAYBACK STATE = ${stream?.playbackState}, onStateVideo PLAYING")
                    val playbackState = stream?.playbackState
                    if (playbackState.isNullOrEmpty()) {
                        updatePlaybackStatus("playing", "onStateVideo PLAYING")
                    }
                }
            }
            Player.State.READY -> {
                viewPagerViewModel.updateLoading(true, "onStateVideo READY")
                viewPagerViewModel.updatePlaybackStatus("playing", "onStateVideo READY")
            }
            Player.State.IDLE -> {
                // A null playback URL skips both the loading flag and the load.
                viewPagerViewModel.stream?.playbackUrl?.let { url ->
                    viewPagerViewModel.updateLoading(true, "onStateVideo IDLE")
                    loadStream(url)
                }
            }
            Player.State.ENDED -> {
                viewPagerViewModel.stream?.playbackUrl?.let { url ->
                    viewPagerViewModel.updateLoading(true, "onStateVideo ENDED")
                    loadStream(url)
                }
            }
            else -> {

            }
        }
        // Restores the stored position for recorded video after each state pass.
        updateVideoView(true)
    }

    private fun showUserProfile(userId: Int) {
        val baseContext = ApplicationState.instance.baseContext
        EventBusMediatorInterfaceImp()
        val sharedPreferences = baseContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
        val string = sharedPreferences.getString("user", "")
        val user = JsonParser.fromJson(string ?: "", User::class.java, "AndroidServiceManager.User()")
        // The viewer's own id opens nothing; any other id opens the profile sheet with
        // actionListener.
        if ((user ?: User()).userId != userId) {
            StreamUserProfileBottomSheet(actionListener, userId).show(
                childFragmentManager,
                "SHOW_PROFILE"
            )
        }
    }

    private fun playLovesAnimation(count: Int) {
        // Counts other than 1, 100, 500 and 1000 play nothing.
        when (count) {
            1 -> {
                loveAnimationManager.playReceivedLove()
            }
            100 -> {
                loveAnimationManager.playOptionalLove100()
            }
            500 -> {
                loveAnimationManager.playOptionalLove500()
            }
            1000 -> {
                loveAnimationManager.playOptionalLove1000()
            }
        }
    }

    private fun hideKeyboard() {
        val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the focused view's window token; HIDE_NOT_ALWAYS leaves a keyboard the user opened
        // explicitly.
        manager.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun showLeaveDialog(reason: String, data: String?) {
        // Continue stores the result with the given reason and data, then finishes the activity;
        // cancel does nothing.
        val dialog = Dialogs.createConfirmDialog(
            context ?: requireContext(),
            resources.getString(com.selrevel.R.string.leave_livestream_title),
            resources.getString(com.selrevel.R.string.leave_livestream_description),
            resources.getString(com.selrevel.R.string.btn_continue),
            resources.getString(com.selrevel.R.string.btn_cancel),
            listener = { _, _ ->
                setActivityResult(reason, data)
                requireActivity().finish()
            },
            listenerNegative = { _, _ -> }
        )
        dialog.show()
        alertDialog = dialog
    }

    private fun setupCommentsAdapter(list: ArrayList<CommentsLiveData>, list1: ArrayList<User>) {
        // A new adapter each call, taking ownership of both lists, so later changes to them show
        // in this adapter.
        commentsAdapter = LiveCommentsAdapter(
            list,
            list1,
            this,
            false,
            context ?: requireContext(),
            object : CommentUserCallbacks {
                override fun isFollowedUser(userId: Int): Boolean {
                    val streamerId =
                        viewPagerViewModel.stream?.ownerId?.toIntOrNull()
                    return userSubscribersAndSubscriptions.isSameItem(userId,
                        streamerId ?: -1)
                }
            })
        binding.sectionTwo.comments.apply {
            layoutManager = LinearLayoutManager(context ?: requireContext()).apply {
                stackFromEnd = false
                // reverseLayout puts item 0 at the bottom and the list grows upward.
                reverseLayout = true
            }
            setHasFixedSize(true)
            adapter = commentsAdapter
        }
    }

    private fun setActivityResult(reason: String? = "stream_closed_by_streamer", data: String? = null) {
        (activity ?: requireActivity()).apply {
            val intent = Intent().apply {
                putExtra("reason", reason)
                // isStreamer is always false here; data is added only when not null.
                putExtra("isStreamer", false)
                data?.let { putExtra("data", it) }
            }
            setResult(Activity.RESULT_OK, intent)
        }
    }

    private fun setDeletedProfileVisible(visible: Boolean) {
        // Posted to the main thread because the binding's views may only be changed there.
        ThreadUtils.runOnMainThread(object : ThreadUtils.MainThreadRunnable() {
            override fun run() {
                if (visible) {
                    binding.sectionFour.iconImageSecondary.show()
                    binding.sectionFour.valueText.show()
                } else {
                    // hide is the makeInvisible import alias, so the views keep their space.
                    binding.sectionFour.iconImageSecondary.hide()
                    binding.sectionFour.valueText.hide()
                }
            }
        })
    }

    private fun showLikeAnimation() {
        binding.sectionNine.center.playLottieOnce(shareItems.random())
    }

    private fun animateCommentsContainer(visible: Boolean) {
        val transition: Transition = AutoTransition()
        // A 300 ms AutoTransition limited to the container animates its visibility change.
        transition.duration = 300L
        transition.addTarget(binding.sectionTwo.rlChatViewer)
        TransitionManager.beginDelayedTransition(binding.sectionTwo.rlChatViewer, transition)
        // INVISIBLE keeps the panel's layout space when hidden.
        binding.sectionTwo.rlChatViewer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun loadStream(url: String) {
        playerView?.player?.load(Uri.parse(url))
        // Each load turns on automatic quality and resets the rate to normal speed.
        playerView?.player?.setAutoQualityMode(true)
        playerView?.player?.setPlaybackRate(1f)
    }

    private fun updateStreamState() {
        // Dispatches on the stream's state string; a null or unknown value only clears loading.
        when (viewPagerViewModel.stream?.streamState) {

            "recorded" -> onStateVideo()
            "live" -> onStateLive()
            "ended" -> onStateDeleted()
            "processing" -> onStateProcessing()
            else -> onStateUnknown()
        }
    }

    private fun updateVideoView(restorePosition: Boolean = false) {
        binding.apply {
            playerView?.let {
                // The play icon shows in every state except PLAYING.
                when (it.player.state) {
                    Player.State.BUFFERING -> sectionThree.imageView.show()
                    Player.State.PLAYING -> sectionThree.imageView.gone()
                    Player.State.READY, Player.State.IDLE, Player.State.ENDED -> sectionThree.imageView.show()
                }
            }
        }
        // Needs a nonzero currentPosition or lastSyncTime. For example, currentPosition 0 and
        // lastSyncTime 45000 seek to 45000.
        if (restorePosition && (viewPagerViewModel.currentPosition.toInt() != 0 || viewPagerViewModel.lastSyncTime.toInt() != 0)) {
            if (viewPagerViewModel.currentPosition.toInt() != 0) {
                playerView?.player?.seekTo(viewPagerViewModel.currentPosition)
            } else {
                playerView?.player?.seekTo(viewPagerViewModel.lastSyncTime)
            }
            // After the seek the stored playback status is applied again: paused stays paused,
            // anything else plays.
            when (viewPagerViewModel.playbackStatus) {
                "paused" -> {
                    viewPagerViewModel.run {
                        updatePlaybackStatus("paused")
                        updatePlaybackStatus("paused", "updateVideoView23")
                    }
                }
                else -> viewPagerViewModel.updatePlaybackStatus("playing", "updateVideoView")
            }
        }
    }
}
