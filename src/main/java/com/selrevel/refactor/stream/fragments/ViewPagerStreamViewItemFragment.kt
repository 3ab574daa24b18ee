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
import app.core.common.extensions.gone
import app.core.common.extensions.hide
import app.core.common.extensions.playLottieAnimation
import app.core.common.extensions.show
import app.core.common.utils.interfaces.UserSubscriptionsCallbacks
import app.core.common.utils.interfaces.UserSubscriptionsInterface
import app.chat.listeners.JsonParser
import app.core.data.models.ShareConversation
import app.core.databinding.FragmentViewPagerStreamViewItemBinding
import app.core.pusher.PusherConnectionListener
import app.core.pusher.PusherHelper
import app.core.refactor.comments.adapters.CommentsAdapter
import app.core.refactor.comments.adapters.SubscriptionChecker
import app.core.refactor.common.sharecontent.ShareContentCallbacks
import app.core.refactor.common.sharecontent.ShareContentInterface
import app.stream.feed.StreamActionListener
import app.core.refactor.stream.models.Stream
import app.core.refactor.utils.fromJsonString
import app.core.ui.dialogs.AlertDialogFactory
import app.core.utils.loves.LoveAnimationOptions
import app.core.utils.loves.LoveSession
import app.core.utils.loves.LovesAnimationManager
import app.core.utils.text.SimpleTextWatcher
import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.PlayerView
import com.amazonaws.ivs.player.Quality
import com.amazonaws.ivs.player.ResizeMode
import com.bumptech.glide.Glide
import app.ui.builder.RequestManager
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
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

@AndroidEntryPoint
class ViewPagerStreamViewItemFragment : Fragment(), PusherConnectionListener, CommentsAdapter.Listener,
    UserSubscriptionsInterface, ShareContentInterface {

    private val userSubscribersAndSubscriptions = UserSubscribersAndSubscriptionsInterfaceImp()
    private val shareContent = ShareContentImp()

    private val subscribersViewModel: SubscribersAndSubscriptionsViewModel by viewModels()
    private val scrollStreamViewModel: ScrollStreamViewModel by activityViewModels()
    private val viewPagerViewModel: ViewPagerStreamViewItemViewModel by viewModels()
    private val shareContentViewModel: ShareContentViewModel by viewModels()

    private val sessionIds = hashMapOf<Int, LoveSession>()

    init {
        arrayListOf(0, 1, 2)
    }

    private val shareItems = arrayListOf("like_left.json", "like_center.json", "like_right.json")

    private lateinit var pusherHelper: PusherHelper
    private lateinit var binding: FragmentViewPagerStreamViewItemBinding
    private var playerView: PlayerView? = null

    private lateinit var loveAnimationManager: LovesAnimationManager
    private lateinit var commentsAdapter: CommentsAdapter
    private var glideRequestManager: RequestManager? = null
    private lateinit var alertDialog: AlertDialog

    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Whatever the launched activity returns, the stream may have changed meanwhile, so
            // its status is checked again.
            viewPagerViewModel.checkLivestreamStatus()
        }

    private val shareResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The selection is kept when the share is cancelled, so the user can retry with
                // the same conversations.
                shareContentViewModel.clearSelection()
            }
        }

    private val actionListener = object : StreamActionListener {
        override fun onUrlClicked(url: String) {
            // The reason string and data go back to the caller as result extras once the user
            // confirms leaving.
            showLeaveDialog("url", url)
        }

        override fun onMessageClicked(userId: Int) {
            showLeaveDialog("dm", userId.toString())
        }

        override fun onProfileClicked(userId: Int) {
            showLeaveDialog("profile", userId.toString())
        }

        override fun onSubscriptionClicked(userId: Int) {
            showLeaveDialog("subscription", userId.toString())
        }
    }

    private val onClickProfile = View.OnClickListener {
        // Does nothing when the streamer id is missing or not numeric.
        viewPagerViewModel.stream?.userId?.toIntOrNull()?.let { showUserProfile(it) }
    }
    private val onClickNextStream = View.OnClickListener {
        scrollStreamViewModel.goToNextStream(viewPagerViewModel.streamPosition)
    }
    private val onClickSendComment = View.OnClickListener {
        viewPagerViewModel.sendComment()
        hideKeyboard()
    }

    private val newCommentObserver = Observer<CommentsLiveData> { comment ->
        commentsAdapter.addComment(comment)
    }
    private val showCommentsObserver = Observer<Boolean> { visible ->
        animateCommentsContainer(visible)
    }
    /**
     * Any recorded-blocked event sends the user to landing, if the scroll view model allows it.
     */
    private val recordedBlockedObserver = Observer<RecordedBlockedModel> {
        navigateToLanding("recorded_blocked", null)
    }
    private val livestreamEndedObserver = Observer<LivestreamEndedModel> {
        // The default reason tells the caller the streamer closed the stream.
        setActivityResult()
    }
    private val updatedCommentObserver = Observer<CommentsLiveData> { comment ->
        commentsAdapter.updateComment(comment)
    }
    private val newViewerObserver = Observer<User> { user ->
        commentsAdapter.addUser(user)
    }
    private val commentUsersObserver = Observer<ArrayList<User>> { users ->
        commentsAdapter.setUsers(users)
    }
    private val bigLovesObserver = Observer<Int> { count ->
        playLovesAnimation(count)
    }
    private val likesObserver = Observer<Int> {
        showLikeAnimation()
    }
    private val lovesObserver = Observer<Int> { count ->
        playLovesAnimation(count)
    }
    private val viewersObserver = Observer<ArrayList<User>> { users ->
        commentsAdapter.updateUsers(users)
    }
    private val commentsEnabledObserver = Observer<Boolean> { enabled ->
        binding.iCommentInput.etComment.isEnabled = enabled
    }
    private val loadingObserver = Observer<Boolean> { loading ->
        if (loading) binding.iLoading.root.show() else binding.iLoading.root.gone()
    }
    /**
     * The processing, deleted and ended overlays are only shown here, never hidden by these
     * observers.
     */
    private val processingObserver = Observer<Boolean> { processing ->
        if (processing) binding.iStreamDetails.root.show()
    }
    private val deletedObserver = Observer<Boolean> { deleted ->
        if (deleted) binding.iDeteled.root.show()
    }
    private val blockedObserver = Observer<Boolean> { blocked ->
        if (blocked) binding.iEnded.root.show()
    }
    /**
     * The thumbnail is preloaded only when this page's stream is still in the list.
     */
    private val streamsObserver = Observer<List<Stream>> { streams ->
        findCurrentStream(streams)?.let { preloadThumbnail() }
    }
    private val messageObserver = Observer<String> { message ->
        Toast.makeText(context ?: requireContext(), message, Toast.LENGTH_SHORT).show()
    }
    /**
     * A lost connection only shows the spinner; reconnectedObserver re-applies the stream state
     * afterwards.
     */
    private val connectionLostObserver = Observer<Boolean> { lost ->
        if (lost) binding.iLoading.root.show()
    }
    private val reconnectedObserver = Observer<Boolean> { reconnected ->
        if (reconnected) updateStreamState()
    }
    /**
     * The pager moved to another page, so this page's player pauses. The current page keeps its
     * playback state.
     */
    private val currentPositionObserver = Observer<Int> { position ->
        if (position != viewPagerViewModel.streamPosition) {
            playerView?.player?.pause()
        }
    }

    /**
     * Only the IME send action is consumed; other actions return false and keep their default
     * handling.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            viewPagerViewModel.sendComment()
            hideKeyboard()
            true
        } else {
            false
        }
    }
    /**
     * Leaving the comment field closes the keyboard.
     */
    private val commentFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            hideKeyboard()
        }
    }

    private val commentTextChangeListener: TextWatcher = SimpleTextWatcher { editable ->
        editable?.let {
            viewPagerViewModel.onCommentTextChanged(it)
        }
    }
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // canScrollVertically(-1) is false once the list can't scroll further up. Because of
            // reverseLayout, that edge holds the last adapter items.
            if (!recyclerView.canScrollVertically(-1)) {
                viewPagerViewModel.run {
                    if (canLoadMoreComments) {
                        // Cleared before the request so further scroll-state callbacks at the edge
                        // don't start a second one. Nothing in this class sets it back to true.
                        canLoadMoreComments = false
                        getCommentsFromDate()
                    }
                }
            }
        }
    }
    private val playerListener = object : Player.Listener() {

        override fun onStateChanged(state: Player.State) {
            when (state) {
                Player.State.IDLE -> {
                    updateVideoView()
                    binding.iLoading.root.gone()
                    viewPagerViewModel.run {
                        updateLoading(true, "onStateChanged IDLE")
                        onPlayerStateChanged(Player.State.IDLE)
                    }
                }
                Player.State.READY -> {
                    updateVideoView()
                    binding.iLoading.root.gone()
                    playerView?.player?.apply {
                        // Caps automatic quality at 720x1280 (portrait) so higher renditions are
                        // skipped.
                        setAutoMaxVideoSize(720, 1280)
                    }
                    viewPagerViewModel.run {
                        updateLoading(true, "onStateChanged READY")
                        // READY only starts playback when the view model asked for it. Otherwise
                        // the player stays ready without playing.
                        if (shouldPlayWhenReady.get()) {
                            updatePlaybackStatus("playing", "onStateChanged READY 123")
                        }
                        onPlayerStateChanged(Player.State.READY)
                    }
                }
                Player.State.PLAYING -> {
                    binding.iLoading.root.gone()
                    viewPagerViewModel.run {
                        updateLoading(false, "onStateChanged PLAYING")
                        // The user paused, so the pause is applied again and the handler returns
                        // early. Looping, controls and onPlayerStateChanged are skipped for this
                        // transition.
                        if (playbackStatus == "paused") {
                            updatePlaybackStatus("paused")
                            return
                        }
                        updatePlaybackStatus("playing", "WERFwefwefwef")
                        // Only recorded streams get the playback controls and looping; live
                        // playback keeps the controls hidden.
                        if (stream?.status == "recorded") {
                            updateVideoView()
                            binding.iControl.root.show()
                            playerView?.player?.setLooping(true)
                        }

                        updateLoading(false, "onStateChanged PLAYING")
                        onPlayerStateChanged(Player.State.PLAYING)
                    }
                }
                Player.State.BUFFERING -> {
                    binding.iLoading.root.gone()
                    playerView?.player?.apply {
                        setAutoMaxVideoSize(720, 1280)
                    }
                    // On a live stream, buffering right after PLAYING while the view model waits
                    // for processing means the broadcast has stopped. The status switches to
                    // "processing" and the state is re-applied; otherwise only the spinner shows.
                    if (viewPagerViewModel.isLive()) {
                        when (viewPagerViewModel.lastPlayerState) {
                            Player.State.PLAYING -> {
                                if (viewPagerViewModel.isWaitingForProcessing.get()) {
                                    viewPagerViewModel.stream?.status = "processing"
                                    updateStreamState()
                                } else {
                                    binding.iLoading.root.show()
                                }
                            }
                            else -> binding.iLoading.root.show()
                        }
                    } else {
                        updateVideoView()
                    }
                    viewPagerViewModel.onPlayerStateChanged(Player.State.BUFFERING)
                }
                Player.State.ENDED -> {
                    // Live streams return from this branch, so onPlayerStateChanged is never
                    // called with ENDED for them. Only recorded and other statuses reach the code
                    // below.
                    if (viewPagerViewModel.isLive()) {
                        when (viewPagerViewModel.lastPlayerState) {
                            Player.State.PLAYING -> {
                                if (viewPagerViewModel.isWaitingForProcessing.get()) {
                                    viewPagerViewModel.stream?.status = "processing"
                                    updateStreamState()
                                    return
                                }
                                binding.iLoading.root.show()
                            }
                            else -> binding.iLoading.root.show()
                        }
                        return
                    }
                    updateVideoView()
                    viewPagerViewModel.onPlayerStateChanged(Player.State.ENDED)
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
            if (viewPagerViewModel.isRecorded()) {
                val player = playerView?.player ?: return
                // While the user drags the seek bar, progress and duration are left alone so the
                // thumb doesn't jump back under the finger. syncPosition below is still kept
                // current.
                if (!viewPagerViewModel.isUserSeeking.get()) {
                    viewPagerViewModel.currentPosition = player.position
                    binding.iControl.tvDuration.text =
                        NumericConversionUtils.formatDuration(player.duration)
                    val position = viewPagerViewModel.currentPosition
                    val duration = player.duration
                    // Percentage of the recording played, 0 to 100. With position 30000 and
                    // duration 120000 this gives 25. A zero or unknown duration, or a negative
                    // position, shows 0, so the division never runs with duration 0.
                    binding.iControl.sbProgress.progress =
                        if (duration > 0L && position >= 0L) {
                            (position * 100 / duration).toInt()
                        } else 0
                    viewPagerViewModel.onPlaybackPositionChanged(player.position)
                }
                // Updated even while seeking, so updateVideoView has a fallback position when
                // currentPosition is 0.
                viewPagerViewModel.syncPosition = player.position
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
        lifecycle.addObserver(viewPagerViewModel)
        userSubscribersAndSubscriptions.init(this,
            object : UserSubscriptionsCallbacks {
                // The current user comes from the JSON stored under "user" in app preferences. A
                // missing or unreadable value falls back to the default User id.
                override fun getCurrentUserId(): Int {
                    val baseContext = ApplicationState.instance.baseContext
                    EventBusMediatorInterfaceImp()
                    val sharedPreferences =
                        baseContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                    val string = sharedPreferences.getString("user", "")
                    val user = JsonParser.fromJson(string ?: "", User::class.java, "AndroidServiceManager.User()")
                    return (user ?: User()).id
                }

                override fun getSubscribersIds(): Set<Int> {
                    return subscribersViewModel.subscribersIds
                }

                override fun getSubscriptionsIds(): Set<Int> {
                    return subscribersViewModel.subscriptionsIds
                }

                override fun refreshSubscriptions() {
                    subscribersViewModel.loadSubscribers()
                }
            })
        shareContent.init(this, object : ShareContentCallbacks {
            override fun launchActivity(intent: Intent) {
                shareResultLauncher.launch(intent, null)
            }

            override fun onShareStarted() {
            }

            override fun sendToConversations(
                conversationsId: Array<ItemConversation>,
                elementId: Int,
                type: String,
                link: String?,
                text: String?,
                message: String?
            ) {
                shareContentViewModel.sendContent(
                    conversationsId,
                    elementId,
                    type,
                    link,
                    text,
                    message = message
                )
            }

            override fun isSharing(): Boolean {
                return shareContentViewModel.isSharing()
            }

            override fun shareToConversations(
                elementType: ShareContentElementType,
                conversationsSelected: Set<ItemConversation>
            ) {
                shareContentViewModel.shareTo(elementType, conversationsSelected)
            }

            override fun provideContext(): Context {
                return context ?: requireContext()
            }

            override fun getSelectedConversations(): Set<ItemConversation> {
                return shareContentViewModel.getSelectedConversations()
            }

            override fun clearSelection() {
                shareContentViewModel.clearSelection()
            }

            override fun getConversations(): LiveData<List<ShareConversation>> {
                return shareContentViewModel.getConversations()
            }

            override fun provideFragmentManager(): FragmentManager {
                return childFragmentManager
            }

            override fun getElementType(): ShareContentElementType {
                return shareContentViewModel.getElementType()
            }

            override fun provideActivity(): FragmentActivity {
                return requireActivity()
            }
        })
        // With no arguments nothing is set. Missing "id" or "position" keys read as 0, and a
        // missing or unparsable "stream" becomes an empty Stream.
        arguments?.apply {
            viewPagerViewModel.streamId = getInt("id")
            viewPagerViewModel.streamPosition = getInt("position")
            viewPagerViewModel.stream = getString("stream")?.fromJsonString() ?: Stream()
            // Set last, so anything that checks this flag sees id, position and stream already
            // filled in.
            viewPagerViewModel.isArgumentsLoaded.set(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, com.selrevel.R.layout.fragment_view_pager_stream_view_item, container, false
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // pusherHelper is only created in onResume for live or recorded streams, so it may still
        // be uninitialised here.
        if (::pusherHelper.isInitialized && pusherHelper.isConnected()) {
            pusherHelper.getPusher().b()
        }
        // stop receiving comment text changed
        if (viewPagerViewModel.isTextWatcherAdded.get()) {
            binding.iCommentInput.etComment.removeTextChangedListener(commentTextChangeListener)
            viewPagerViewModel.isTextWatcherAdded.set(false)
        }
        // stop receiving scroll updates on the comments list
        if (viewPagerViewModel.isScrollListenerAdded.get()) {
            binding.iComments.rvComments.removeOnScrollListener(scrollListener)
            viewPagerViewModel.isScrollListenerAdded.set(false)
        }
        // stop receiving player events
        if (viewPagerViewModel.isPlayerListenerAdded.get()) {
            playerView?.player?.removeListener(playerListener)
            viewPagerViewModel.isPlayerListenerAdded.set(false)
        }
        viewPagerViewModel.apply {
            showComments.removeObserver(showCommentsObserver)
            scrollStreamViewModel.currentPosition.removeObserver(currentPositionObserver)
            toastMessage.removeObserver(messageObserver)
            scrollStreamViewModel.streams.removeObserver(streamsObserver)
            isCommentsEnabled.removeObserver(commentsEnabledObserver)
            isLoading.removeObserver(loadingObserver)
            isProcessing.removeObserver(processingObserver)
            isStreamBlocked.removeObserver(blockedObserver)
            isStreamDeleted.removeObserver(deletedObserver)
            scrollStreamViewModel.livestreamEnded.removeObserver(livestreamEndedObserver)
            loves.removeObserver(lovesObserver)
            likes.removeObserver(likesObserver)
            bigLoves.removeObserver(bigLovesObserver)
            scrollStreamViewModel.recordedBlocked.removeObserver(recordedBlockedObserver)
            // Mirrors onResume: these observers are only attached for live streams.
            if (isLive()) {
                isConnectionLost.removeObserver(connectionLostObserver)
                isReconnected.removeObserver(reconnectedObserver)
                newComment.removeObserver(newCommentObserver)
                updatedComment.removeObserver(updatedCommentObserver)
                newViewer.removeObserver(newViewerObserver)
                commentUsers.removeObserver(commentUsersObserver)
                viewers.removeObserver(viewersObserver)
            }
            // A fresh, empty adapter and cleared lists mean the next resume rebuilds comments and
            // viewers from scratch instead of showing duplicates.
            setupCommentsAdapter(arrayListOf(), arrayListOf())
            comments.clear()
            commentUsers.clear()
            pendingComments.clear()
            viewers.value = arrayListOf()
            // Replaced with a new instance, so a result from before the pause isn't delivered
            // again through it after resume.
            commentSentResult = MutableLiveData()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // clear comments before call on comment adapter
            setupCommentsAdapter(arrayListOf(), arrayListOf())

            // SET NEXT STREAM ITEMS
            val wasLive =
                (context ?: requireContext()).getString(com.selrevel.R.string.stream_go_to_next_stream).let { goToNext ->
                    SpannableString(goToNext).apply {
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
            iEnded.tvGoToNextStream.text = wasLive
            // Ended and deleted overlays share the same "go to next stream" text.
            iDeteled.tvGoToNextStream.text = wasLive

            // SET STREAM ITEMS
            iStreamDetails.tvTitle.text = viewPagerViewModel.stream?.title
            iStreamDetails.tvDescription.text = viewPagerViewModel.stream?.description
            iHeader.tvUsername.text = "@${viewPagerViewModel.stream?.username}"
            // Radius 10 and no offset give an even black glow, keeping text readable over video.
            iHeader.tvUsername.setShadowLayer(
                10f,
                0f,
                0f,
                Color.BLACK
            )
            iStreamDetails.tvTitle.setShadowLayer(
                10f,
                0f,
                0f,
                Color.BLACK
            )
            iStreamDetails.tvDescription.setShadowLayer(
                10f,
                0f,
                0f,
                Color.BLACK
            )
            iEnded.tvUsername.text = "@${viewPagerViewModel.stream?.username}"
            iDeteled.tvUsername.text = "@${viewPagerViewModel.stream?.username}"

            // LOAD IMAGES
            glideRequestManager?.run {
                load(viewPagerViewModel.stream?.profileImage).c()
                    .l(com.selrevel.R.drawable.image_placeholder)
                    .into(iDeteled.ivProfileImage)
                load(viewPagerViewModel.stream?.profileImage).c()
                    .l(com.selrevel.R.drawable.image_placeholder)
                    .into(iEnded.ivProfileImage)
                load(viewPagerViewModel.stream?.profileImage).c()
                    .l(com.selrevel.R.drawable.image_placeholder)
                    .into(iHeader.ivProfileImage)
            }
            // Only live and recorded streams subscribe to the realtime channel. A new helper is
            // made on every resume.
            if (viewPagerViewModel.isLive() || viewPagerViewModel.isRecorded()) {
                pusherHelper = PusherHelper()
                pusherHelper.log("SCROLL ESPEC\u00cfFICO: ${viewPagerViewModel.stream?.channel}")
                if (!pusherHelper.isConnected()) {
                    pusherHelper.connect(context ?: requireContext(), this@ViewPagerStreamViewItemFragment)
                } else {
                    // Already connected, so the connect callback won't fire; the channel is
                    // subscribed directly.
                    onConnected()
                }
            }

            // The profile shows by default when the stream doesn't say otherwise.
            setDeletedProfileVisible(viewPagerViewModel.stream?.showProfile ?: true)

            // LISTEN CLICK EVENTS
            binding.iHeader.ivClose.setOnClickListener { requireActivity().onBackPressed() }
            binding.iEnded.ivClose.setOnClickListener { requireActivity().onBackPressed() }
            binding.iDeteled.ivClose.setOnClickListener { requireActivity().onBackPressed() }
            binding.iHeader.ivProfileImage.setOnClickListener(onClickProfile)
            binding.iEnded.ivProfileImage.setOnClickListener(onClickProfile)
            binding.iDeteled.ivProfileImage.setOnClickListener(onClickProfile)
            binding.iEnded.tvGoToNextStream.setOnClickListener(onClickNextStream)
            binding.iDeteled.tvGoToNextStream.setOnClickListener(onClickNextStream)
            binding.iCommentInput.etComment.onFocusChangeListener = commentFocusChangeListener
            binding.iInteractions.ivShare.setOnClickListener { viewPagerViewModel.onShareClicked() }
            if (!viewPagerViewModel.isTextWatcherAdded.get()) {
                binding.iCommentInput.etComment.addTextChangedListener(commentTextChangeListener)
                viewPagerViewModel.isTextWatcherAdded.set(true)
            }
            if (!viewPagerViewModel.isEditorActionListenerAdded.get()) {
                binding.iCommentInput.etComment.setOnEditorActionListener(editorActionListener)
                viewPagerViewModel.isEditorActionListenerAdded.set(true)
            }
            binding.iCommentInput.ivSend.setOnClickListener(onClickSendComment)
            binding.iInteractions.loveIconBottom.setOnLongClickListener {
                playLovesAnimation(1)
                true
            }
            binding.iControl.ivReplay.setOnClickListener { playerView?.player?.seekTo(0L) }
            binding.iControl.ivPlay.setOnClickListener { onClickPlayerCanvas() }
            binding.iControl.sbProgress.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        viewPagerViewModel.isUserSeeking.set(true)
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        playerView?.player?.let { player ->
                            player.seekTo(player.duration * (seekBar?.progress ?: 0) / 100)
                        }
                        viewPagerViewModel.isUserSeeking.set(false)
                    }
                }
            )
            binding.iInteractions.ivComment.setOnClickListener(onClickSendComment)
            binding.iInteractions.loveIconBottom.setOnLongClickListener {
                viewPagerViewModel.sendLoves(100)
                true
            }
            binding.iInteractions.loveIconBottom.setOnClickListener { viewPagerViewModel.sendLoves(1) }
            // The fixed amounts match the counts playLovesAnimation can animate.
            binding.iInteractions.love100Container.setOnClickListener { viewPagerViewModel.sendLoves(100) }
            binding.iInteractions.love500Container.setOnClickListener { viewPagerViewModel.sendLoves(500) }
            binding.iInteractions.love1000Container.setOnClickListener { viewPagerViewModel.sendLoves(1000) }
            binding.iInteractions.ivMore.setOnClickListener {
                animateCommentsContainer(binding.iInteractions.clCommentsContainer.visibility != View.VISIBLE)
            }
            if (!viewPagerViewModel.isPlayerListenerAdded.get()) {
                playerView?.player?.addListener(playerListener)
                viewPagerViewModel.isPlayerListenerAdded.set(true)
            }
            viewPagerViewModel.apply {
                streamUpdated.observe(this@ViewPagerStreamViewItemFragment) { updateStreamState() }
                showComments.observe(this@ViewPagerStreamViewItemFragment, showCommentsObserver)
                scrollStreamViewModel.currentPosition.observe(this@ViewPagerStreamViewItemFragment, currentPositionObserver)
                toastMessage.observe(this@ViewPagerStreamViewItemFragment, messageObserver)
                scrollStreamViewModel.streams.observe(this@ViewPagerStreamViewItemFragment, streamsObserver)
                isCommentsEnabled.observe(this@ViewPagerStreamViewItemFragment, commentsEnabledObserver)
                isLoading.observe(this@ViewPagerStreamViewItemFragment, loadingObserver)
                isProcessing.observe(this@ViewPagerStreamViewItemFragment, processingObserver)
                isStreamBlocked.observe(this@ViewPagerStreamViewItemFragment, blockedObserver)
                isStreamDeleted.observe(this@ViewPagerStreamViewItemFragment, deletedObserver)
                scrollStreamViewModel.livestreamEnded.observe(this@ViewPagerStreamViewItemFragment, livestreamEndedObserver)
                likes.observe(this@ViewPagerStreamViewItemFragment, likesObserver)
                loves.observe(this@ViewPagerStreamViewItemFragment, lovesObserver)
                bigLoves.observe(this@ViewPagerStreamViewItemFragment, bigLovesObserver)
                scrollStreamViewModel.recordedBlocked.observe(this@ViewPagerStreamViewItemFragment, recordedBlockedObserver)
                if (isLive()) {
                    isReconnected.observe(this@ViewPagerStreamViewItemFragment, reconnectedObserver)
                    isConnectionLost.observe(this@ViewPagerStreamViewItemFragment, connectionLostObserver)
                    newComment.observe(this@ViewPagerStreamViewItemFragment, newCommentObserver)
                    updatedComment.observe(this@ViewPagerStreamViewItemFragment, updatedCommentObserver)
                    newViewer.observe(this@ViewPagerStreamViewItemFragment, newViewerObserver)
                    commentUsers.observe(this@ViewPagerStreamViewItemFragment, commentUsersObserver)
                    viewers.observe(this@ViewPagerStreamViewItemFragment, viewersObserver)
                }
            }

            when {
                viewPagerViewModel.isLive() -> {
                    iHeader.clLiveSticker.setBackgroundResource(com.selrevel.R.drawable.live_background)
                    iHeader.tvLiveSticker.text = getString(com.selrevel.R.string.live_sticker_live)
                    // The live styling is the last step, so returning here skips only the "was
                    // live" branch.
                    return
                }
                else -> {
                    // Any status other than live, including recorded, gets the "was live" sticker.
                    iHeader.clLiveSticker.setBackgroundResource(com.selrevel.R.drawable.was_live_background)
                    iHeader.tvLiveSticker.text = getString(com.selrevel.R.string.live_sticker_was_live)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This first request manager follows the activity's lifecycle and loads only the
        // thumbnail. It is replaced by a fragment-scoped one below for later loads.
        glideRequestManager = Glide.with(requireActivity())
        glideRequestManager?.load(viewPagerViewModel.stream?.thumbnail)
            ?.x(DownsampleStrategy.a, t.l.a.k.s.c.q_2())
            ?.apply { y = true }
            ?.into(binding.iThumbnail.ivThumbnail)
        viewPagerViewModel.baseUrl = "https://" + getString(com.selrevel.R.string.hostNameBuildVariant)
        // The player view is built in code and added to the container so each page owns its own
        // player.
        playerView = PlayerView(context ?: requireContext()).apply {
            setResizeMode(ResizeMode.FILL)
        }
        playerView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        binding.flPlayerContainer.addView(playerView)
        // Later loads (profile images, thumbnail preload) are tied to this fragment and stop with
        // it.
        glideRequestManager = Glide.with(this)
        loveAnimationManager = LovesAnimationManagerImpVariant(
            binding.iInteractions.loveIconBottom,
            binding.iInteractions.love100Container,
            binding.iInteractions.love1000Container,
            binding.iInteractions.love500Container,
            binding.iLottiePool.clLoveDisplayContainer,
            LoveAnimationOptions.Config(),
            { viewPagerViewModel.sendLoves(1) },
            { animateCommentsContainer(false) },
            false,
            0
        )
        hideControls()
        // Custom controls in iControl replace the player's built-in ones.
        playerView?.setControlsEnabled(false)
        playerView?.player?.setLiveLowLatencyEnabled(true)
        playerView?.player?.setInitialBufferDuration(400L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released with the fragment, not with its view.
        playerView?.player?.release()
    }

    /**
     * Runs from the connection listener after connect, or directly from onResume. Each event name
     * goes to one view model handler.
     */
    override fun onConnected() {
        val channel = pusherHelper.getPusher().c(viewPagerViewModel.stream?.channel)
            ?: pusherHelper.getPusher().e(viewPagerViewModel.stream?.channel)
        channel.a("livestream.ended") { event -> viewPagerViewModel.onLivestreamEnded(event) }
        channel.a("connection") { event -> viewPagerViewModel.onUserConnected(event) }
        channel.a("disconnection") { event -> viewPagerViewModel.onUserDisconnected(event) }
        channel.a("newComment") { event -> viewPagerViewModel.onNewComment(event) }
        channel.a("commentDeleted") { event -> viewPagerViewModel.onCommentDeleted(event) }
        channel.a("commentPinned") { event -> viewPagerViewModel.onCommentPinned(event) }
        channel.a("commentUnpinned") { event -> viewPagerViewModel.onCommentUnpinned(event) }
        channel.a("likes") { event -> viewPagerViewModel.onLikes(event) }
        channel.a("loves") { event -> viewPagerViewModel.onLoves(event) }
        channel.a("livestream.connection.lost") { event -> viewPagerViewModel.onConnectionLost(event) }
        channel.a("bigLoves") { event -> viewPagerViewModel.onBigLoves(event) }
        channel.a("livestream.reconnected") { event -> viewPagerViewModel.onReconnected(event) }
    }

    override fun onPinComment(commentId: Int, pin: Boolean) {
        viewPagerViewModel.pinComment(commentId, pin)
    }

    /**
     * The comment is deleted only after confirmation; its adapter position is passed along.
     */
    override fun onDeleteComment(commentId: Int, position: Int) {
        alertDialog = AlertDialogFactory.createConfirmationDialog(
            context ?: requireContext(),
            resources.getString(com.selrevel.R.string.live_alert_delete_comment_title),
            resources.getString(com.selrevel.R.string.live_alert_delete_comment_description),
            resources.getString(com.selrevel.R.string.live_alert_yes),
            resources.getString(com.selrevel.R.string.live_alert_no),
            positiveAction = { viewPagerViewModel.deleteComment(commentId, position) },
            negativeAction = {}
        )
        alertDialog.show()
    }

    override fun onKickUser(userId: Int) {
        alertDialog = AlertDialogFactory.createConfirmationDialog(
            context ?: requireContext(),
            resources.getString(com.selrevel.R.string.live_alert_kick_title),
            resources.getString(com.selrevel.R.string.live_alert_kick_description),
            resources.getString(com.selrevel.R.string.live_alert_yes),
            resources.getString(com.selrevel.R.string.live_alert_no),
            positiveAction = { viewPagerViewModel.kickUser(userId) },
            negativeAction = {}
        )
        alertDialog.show()
    }

    override fun onShowProfile(userId: Int) {
        showUserProfile(userId)
    }

    override fun onCommentClicked() {}

    override fun isSubscribed(userId: Int, streamerId: Int): Boolean {
        return userSubscribersAndSubscriptions.isSubscribed(userId, streamerId)
    }

    override fun onShareStateChanged(isShared: Boolean) {
        shareContent.onShareStateChanged(isShared)
    }

    override fun onShareElement(type: ShareContentElementType) {
        shareContent.onShareElement(type)
    }

    private fun navigateToLanding(reason: String, reasonData: String?) {
        // The scroll view model gates this. CLEAR_TOP drops activities above landing so back
        // doesn't return to the stream.
        if (scrollStreamViewModel.canGoToLanding.get()) {
            val intent = LandingContainer.createIntent(context ?: requireContext(), "LiveActivity")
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
            it.load(viewPagerViewModel.stream?.thumbnail).f(t.l.a.k.q.i.d).M()
        }
    }

    /** Finds the stream this page shows in the list and stores it with its position. */
    private fun findCurrentStream(list: List<Stream>): Stream? {
        val stream: Stream
        // Fast path: the item at the stored position is still this page's stream, so only its data
        // is refreshed. The bounds check keeps a stale position from indexing past a shorter list.
        if (viewPagerViewModel.streamPosition < list.size && viewPagerViewModel.streamPosition >= 0) {
            val item = list[viewPagerViewModel.streamPosition]
            // When no stream is set, its id is compared with "", so a match needs an item whose id
            // is "".
            if (item.id == (viewPagerViewModel.stream?.id ?: "")) {
                viewPagerViewModel.stream = item
                return item
            }
            // The list changed order, so the stream is looked up by id. When no item matches, null
            // is returned and both the stream and its position stay as they were.
            stream = list.lastOrNull { it.id == (viewPagerViewModel.stream?.id ?: "") } ?: return null
        } else {
            stream = list.lastOrNull { it.id == (viewPagerViewModel.stream?.id ?: "") } ?: return null
        }
        viewPagerViewModel.stream = stream
        // Keeps streamPosition in step with the new list, so the next-stream action and the
        // page-change check use the right index.
        viewPagerViewModel.streamPosition = list.indexOf(stream)
        return stream
    }

    private fun hideControls() {
        binding.iControl.root.apply {
            // INVISIBLE keeps the controls' layout space, so nothing around them shifts when they
            // appear.
            visibility = View.INVISIBLE
            isEnabled = false
        }
    }

    /**
     * A tap pauses only while PLAYING; in every other state it asks to play. false here just
     * refreshes the play icon, with no seek.
     */
    private fun onClickPlayerCanvas() {
        val playerView = playerView ?: return
        updateVideoView(false)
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
            // Status "ended" shows the deleted overlay through deletedObserver. Any other status
            // leaves it hidden.
            isStreamDeleted.value = stream?.status == "ended"
        }
    }

    private fun onStateLive() {
        hideControls()
        playerView?.setControlsEnabled(false)
        when (playerView?.player?.state) {
            Player.State.PLAYING -> {
                viewPagerViewModel.updateLoading(false, "onStateLive PLAYING")
            }
            Player.State.READY -> {
                viewPagerViewModel.updateLoading(true, "onStateLive READY")
                viewPagerViewModel.updatePlaybackStatus("playing", "onStateLive READY")
            }
            Player.State.IDLE -> {
                // IDLE and ENDED reload from the playback URL; without a URL the loading flag
                // stays set.
                viewPagerViewModel.updateLoading(true, "onStateLive IDLE")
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
            // The processing overlay only shows for status "processing".
            isProcessing.value = stream?.status == "processing"
        }
    }

    private fun onStateUnknown() {
        viewPagerViewModel.updateLoading(false, " onStateUnknown")
    }

    private fun onStateVideo() {
        when (playerView?.player?.state) {
            Player.State.PLAYING -> {
                viewPagerViewModel.run {
                    updateLoading(false, "PLAYBACK STATE = ${stream?.playbackState}, onStateVideo PLAYING")
                    val playbackState = stream?.playbackState
                    // A saved playback state is left alone; "playing" is forced only when none
                    // exists.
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
                // With no playback URL nothing loads and the spinner is not shown.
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
        // Runs in every player state so the play icon and saved position are restored once the
        // video view is ready.
        updateVideoView(true)
    }

    private fun showUserProfile(userId: Int) {
        val baseContext = ApplicationState.instance.baseContext
        EventBusMediatorInterfaceImp()
        val sharedPreferences = baseContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
        val string = sharedPreferences.getString("user", "")
        val user = JsonParser.fromJson(string ?: "", User::class.java, "AndroidServiceManager.User()")
        // No profile sheet for the viewer's own id; same lookup and fallback as getCurrentUserId.
        if ((user ?: User()).id != userId) {
            StreamUserProfileBottomSheet(actionListener, userId).showBottomSheet(
                childFragmentManager,
                "SHOW_PROFILE"
            )
        }
    }

    /**
     * Only 1, 100, 500 and 1000 have an animation; any other count plays nothing.
     */
    private fun playLovesAnimation(count: Int) {
        when (count) {
            1 -> {
                loveAnimationManager.playLove1()
            }
            100 -> {
                loveAnimationManager.playLove100()
            }
            500 -> {
                loveAnimationManager.playLove500()
            }
            1000 -> {
                loveAnimationManager.playLove1000()
            }
        }
    }

    private fun hideKeyboard() {
        val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Confirming records why the user left, as a result, then finishes the activity; cancel does
     * nothing.
     */
    private fun showLeaveDialog(reason: String, data: String?) {
        val dialog = AlertDialogFactory.createConfirmationDialog(
            context ?: requireContext(),
            resources.getString(com.selrevel.R.string.leave_livestream_title),
            resources.getString(com.selrevel.R.string.leave_livestream_description),
            resources.getString(com.selrevel.R.string.btn_continue),
            resources.getString(com.selrevel.R.string.btn_cancel),
            positiveAction = {
                setActivityResult(reason, data)
                requireActivity().finish()
            },
            negativeAction = {}
        )
        dialog.show()
        alertDialog = dialog
    }

    private fun setupCommentsAdapter(list: ArrayList<CommentsLiveData>, list1: ArrayList<User>) {
        commentsAdapter = CommentsAdapter(
            list,
            list1,
            this,
            false,
            context ?: requireContext(),
            object : SubscriptionChecker {
                override fun isUserSubscribed(userId: Int): Boolean {
                    val streamerId =
                        viewPagerViewModel.stream?.userId?.toIntOrNull()
                    // A non-numeric or missing streamer id is checked as -1.
                    return userSubscribersAndSubscriptions.isSubscribed(userId,
                        streamerId ?: -1)
                }
            })
        binding.iComments.rvComments.apply {
            layoutManager = LinearLayoutManager(context ?: requireContext()).apply {
                stackFromEnd = false
                // Item 0 sits at the bottom, so the first items in the list appear nearest the
                // input.
                reverseLayout = true
            }
            // The list's own size doesn't change with its content.
            setHasFixedSize(true)
            adapter = commentsAdapter
        }
    }

    /**
     * "isStreamer" is always false from this screen, and "data" is added only when present.
     */
    private fun setActivityResult(reason: String? = "stream_closed_by_streamer", data: String? = null) {
        (activity ?: requireActivity()).apply {
            val intent = Intent().apply {
                putExtra("reason", reason)
                putExtra("isStreamer", false)
                data?.let { putExtra("data", it) }
            }
            setResult(Activity.RESULT_OK, intent)
        }
    }

    private fun setDeletedProfileVisible(z: Boolean) {
        ThreadUtils.g(object : ThreadUtils.b() {
            override fun run() {
                if (z) {
                    binding.iDeteled.ivProfileImage.show()
                    binding.iDeteled.tvUsername.show()
                } else {
                    binding.iDeteled.ivProfileImage.hide()
                    binding.iDeteled.tvUsername.hide()
                }
            }
        })
    }

    private fun showLikeAnimation() {
        // Each like plays one of the three like animations in shareItems, chosen at random.
        binding.iLottiePool.clLikeDisplayContainer.playLottieAnimation(shareItems.random())
    }

    private fun animateCommentsContainer(z: Boolean) {
        val transition: Transition = r.f0.c()
        // 300 ms, applied only to the comments container. INVISIBLE keeps its space in the layout.
        transition.duration = 300L
        transition.addTarget(binding.iInteractions.clCommentsContainer)
        TransitionManager.beginDelayedTransition(binding.iInteractions.clCommentsContainer, transition)
        binding.iInteractions.clCommentsContainer.visibility = if (z) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Each load resets to automatic quality and normal speed.
     */
    private fun loadStream(s: String) {
        playerView?.player?.load(Uri.parse(s))
        playerView?.player?.setAutoQualityMode(true)
        playerView?.player?.setPlaybackRate(1f)
    }

    /**
     * Status decides the whole page: "recorded" is video on demand, "ended" the deleted overlay,
     * anything unknown just clears loading.
     */
    private fun updateStreamState() {
        when (viewPagerViewModel.stream?.status) {

            "recorded" -> onStateVideo()
            "live" -> onStateLive()
            "ended" -> onStateDeleted()
            "processing" -> onStateProcessing()
            else -> onStateUnknown()
        }
    }

    /**
     * The play icon hides only while PLAYING; any other state shows it so the user can start
     * playback.
     */
    private fun updateVideoView(z: Boolean = false) {
        binding.apply {
            playerView?.let {
                when (it.player.state) {
                    Player.State.BUFFERING -> iControl.ivPlay.show()
                    Player.State.PLAYING -> iControl.ivPlay.gone()
                    Player.State.READY, Player.State.IDLE, Player.State.ENDED -> iControl.ivPlay.show()
                }
            }
        }
        // Restores the saved position only when one is set; currentPosition wins over
        // syncPosition. With currentPosition 0 and syncPosition 45000, the player seeks to 45000.
        // With both 0 there is no seek and no play/pause change.
        if (z && (viewPagerViewModel.currentPosition.toInt() != 0 || viewPagerViewModel.syncPosition.toInt() != 0)) {
            if (viewPagerViewModel.currentPosition.toInt() != 0) {
                playerView?.player?.seekTo(viewPagerViewModel.currentPosition)
            } else {
                playerView?.player?.seekTo(viewPagerViewModel.syncPosition)
            }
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
