package com.selrevel.refactor.stream.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.broadcast.CameraSlotBuilder
import app.broadcast.PortraitConfigBuilder
import app.core.utils.text.SimpleTextWatcher
import app.databinding.StreamLiveBinding
import app.dialog.Dialogs
import app.live.adapters.LiveCommentsAdapter
import app.live.adapters.ViewerCallbacks
import app.pusher.ConnectionListener
import app.pusher.PusherManager
import app.stream.listeners.ActivityResultListener
import app.stream.listeners.BottomSheetExpandListener
import app.stream.listeners.BottomSheetHideListener
import app.stream.listeners.BottomSheetStateObserver
import app.stream.listeners.CommentDeleteListener
import app.stream.listeners.CommentListObserver
import app.stream.listeners.CommentObserver
import app.stream.listeners.CommentsListener
import app.stream.listeners.CommentVisibilityFilter
import app.stream.listeners.ClearViewsObserver
import app.stream.listeners.CloseStreamClickListener
import app.stream.listeners.ConnectionCheckObserver
import app.stream.listeners.DialogDismissListener
import app.stream.listeners.DonationAmountObserver
import app.stream.listeners.EndScreenClickListener
import app.stream.listeners.EndStreamReasonClickListener
import app.stream.listeners.HeaderStatsClickListener
import app.stream.listeners.HeaderToggleClickListener
import app.stream.listeners.InteractionsStatsObserver
import app.stream.listeners.LivestreamEndListener
import app.stream.listeners.LovesAnimationTask
import app.stream.listeners.LovesListener
import app.stream.listeners.NoOpClickListener
import app.stream.listeners.PinnedCommentObserver
import app.stream.listeners.PreviewViewObserver
import app.stream.listeners.PusherCommentsListener
import app.stream.listeners.SaveStreamToggleListener
import app.stream.listeners.ShareClickListener
import app.stream.listeners.ShareSheetBridge
import app.stream.listeners.StatsClickListener
import app.stream.listeners.StreamCommentEditorListener
import app.stream.listeners.StreamStartListener
import app.stream.listeners.StreamStateObserver
import app.stream.listeners.StreamerBannedObserver
import app.stream.listeners.ViewerCountClickListener
import app.stream.listeners.ViewerCountObserver
import app.stream.listeners.UserLiveDataObserver
import app.stream.listeners.UserSettingsBridge
import app.stream.listeners.ViewersConnectListener
import app.stream.listeners.ViewerDisconnectListener
import app.stream.listeners.ViewersListObserver
import app.stream.listeners.ViewersToggleClickListener
import app.stream.listeners3.BindCameraLambda
import app.stream.listeners3.CameraGainLambda
import app.stream.listeners3.LogoSlotBuilder
import app.stream.mapping.StreamMappingKt
import app.chat.listeners.JsonParser
import com.selrevel.common.utils.implementations.UserSubscribersAndSubscriptionsInterfaceImp
import com.selrevel.refactor.common.sharecontent.ShareContentImp
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel
import com.selrevel.refactor.model.data.api.dto.live.PusherDeleteCommentResponse
import com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel
import com.pusher.client.channel.SubscriptionEventListener
import com.amazonaws.ivs.broadcast.BroadcastConfiguration
import com.amazonaws.ivs.broadcast.BroadcastSession
import com.amazonaws.ivs.broadcast.Builder
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrevel.R
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The broadcaster's screen (activity_streaming): it creates the stream on the backend with the title
 * and description the go-live screen passes, starts the IVS broadcast session once the camera and
 * microphone may be used, and shows the header (viewers, loves, revenue), the comments, the viewers
 * sheet, the connection overlays and, at the end, the stream's stats. Its result tells the opener
 * why it closed ("reason", "data", "isStreamer").
 */
@AndroidEntryPoint
class StreamingActivity : Hilt_StreamingActivity(), ConnectionListener {

    companion object {
        @JvmField
        val requiredPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        const val EXTRA_TITLE = "title"
        const val EXTRA_DESCRIPTION = "description"

        @JvmStatic
        fun createIntent(context: Context, title: String, description: String): Intent =
            Intent(context, StreamingActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_DESCRIPTION, description)
    }

    lateinit var binding: StreamLiveBinding

    val streamViewModel: StreamingViewModel by viewModels()

    /** The share sheet's conversations and selection (ShareSheetBridge). */
    val shareContentViewModel: ShareContentViewModel by viewModels()

    /** The ids of the streamer's followers and subscriptions (UserSettingsBridge). */
    val subscribersViewModel: SubscribersAndSubscriptionsViewModel by viewModels()

    /** Whether a commenter follows or subscribes to the streamer: the comments' badge (CommentVisibilityFilter). */
    val subscriptionsInterface = UserSubscribersAndSubscriptionsInterfaceImp()

    /** The share sheet, opened by the share button (ShareClickListener). */
    @JvmField
    val navigator = ShareContentImp()

    /** What the share sheet launched answers here (ActivityResultListener). */
    val shareResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultListener(this))

    private val pinnedCommentObserver = PinnedCommentObserver(this)

    /** The viewers sheet (stream_viewers' panel), collapsed and hidden by the header's buttons. */
    lateinit var bottomSheetOptionsBehavior: BottomSheetBehavior<View>

    lateinit var pusherHelper: PusherManager

    lateinit var commentsAdapter: LiveCommentsAdapter

    /** A viewer's row in the viewers sheet opens that viewer's profile. */
    @JvmField
    val profileClickListener = object : ViewerCallbacks {
        override fun onViewerClick(userId: Int) {
            showUserProfile(userId)
        }
    }

    /** The like animations, one picked at random for each like a viewer sends. */
    @JvmField
    val likeAnimations = listOf("like_left.json", "like_center.json", "like_right.json")

    private var pendingPermissionAction: (() -> Unit)? = null

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val action = pendingPermissionAction
            pendingPermissionAction = null
            if (result.values.all { it }) action?.invoke()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_streaming)
        lifecycle.addObserver(streamViewModel)
        subscriptionsInterface.attach(this, UserSettingsBridge(this))
        navigator.attach(this, ShareSheetBridge(this))

        val viewersPanel = binding.ninthItem.rootLinear
        val behavior = BottomSheetBehavior<View>()
        (viewersPanel.layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetOptionsBehavior = behavior

        commentsAdapter = LiveCommentsAdapter(ArrayList(), ArrayList(), object : LiveCommentsAdapter.CommentActionListener {
            override fun onKickUser(userId: Int) {
                Dialogs.createConfirmDialog(
                    this@StreamingActivity,
                    getString(R.string.live_alert_kick_title),
                    getString(R.string.live_alert_kick_description),
                    getString(R.string.live_alert_yes),
                    getString(R.string.live_alert_no),
                    listener = ViewerDisconnectListener(this@StreamingActivity, userId),
                    listenerNegative = NoOpClickListener.INSTANCE
                ).show()
            }
            override fun onPinChanged(commentId: Int, pinned: Boolean) {
                streamViewModel.pinComment(commentId, pinned)
            }
            override fun onUnpinComment(position: Int) {
                streamViewModel.pinComment(commentsAdapter.data[position].id, false)
            }
            override fun onMenuChoice(commentId: Int, position: Int) {
                Dialogs.createConfirmDialog(
                    this@StreamingActivity,
                    getString(R.string.live_alert_delete_comment_title),
                    getString(R.string.live_alert_delete_comment_description),
                    getString(R.string.live_alert_yes),
                    getString(R.string.live_alert_no),
                    listener = CommentDeleteListener(this@StreamingActivity, commentId, position),
                    listenerNegative = NoOpClickListener.INSTANCE
                ).show()
            }
        }, true, this, CommentVisibilityFilter(this))
        binding.fifthItem.resultList.apply {
            layoutManager = LinearLayoutManager(this@StreamingActivity).apply { reverseLayout = true }
            setHasFixedSize(true)
            adapter = commentsAdapter
        }

        binding.fifthItem.searchInput.addTextChangedListener(SimpleTextWatcher { streamViewModel.commentText.value = it?.toString() })
        binding.fifthItem.searchInput.setOnEditorActionListener(StreamCommentEditorListener(this))
        binding.thirdItem.titleOne.setOnClickListener(BottomSheetHideListener(this))
        binding.thirdItem.descriptionOne.setOnClickListener(HeaderStatsClickListener(this))
        binding.thirdItem.priceOne.setOnClickListener(HeaderToggleClickListener(this))
        binding.thirdItem.cardContainer.setOnClickListener(ViewersToggleClickListener(this))
        binding.fifthItem.moreIcon.setOnClickListener(ViewerCountClickListener(this))
        binding.fifthItem.clearIcon.setOnClickListener(ShareClickListener(this))
        binding.fourthItem.button.setOnClickListener(EndScreenClickListener(this))
        binding.fourthItem.firstText.setOnClickListener(CloseStreamClickListener(this))
        binding.fourthItem.switchView.setOnCheckedChangeListener(SaveStreamToggleListener(this))
        binding.eighthItem.avatarImage.setOnClickListener(CloseStreamClickListener(this))
        binding.eighthItem.iconImage.setOnClickListener(StatsClickListener(this))
        binding.ninthItem.coordinatorLayout.setOnClickListener(BottomSheetExpandListener(this))

        streamViewModel.uiState.observe(this, StreamStateObserver(this))
        streamViewModel.bannedLive.observe(this, StreamerBannedObserver(this))
        streamViewModel.viewersCount.observe(this, ViewerCountObserver(this))
        streamViewModel.lovesAmount.observe(this, DonationAmountObserver(this))
        streamViewModel.interactionsLive.observe(this, InteractionsStatsObserver(this))
        streamViewModel.previewLive.observe(this, PreviewViewObserver(this))
        streamViewModel.isBusy.observe(this, ClearViewsObserver(this))
        streamViewModel.wifiConnected.observe(this, ConnectionCheckObserver(this))
        streamViewModel.viewersWithIncluded.observe(this, ViewersListObserver(this))
        streamViewModel.viewersVisible.observe(this, BottomSheetStateObserver(this))
        // A page of comments: the comments are set before their authors, so the authors' update adds the page.
        streamViewModel.viewersLiveData.observe(this, CommentListObserver(this))
        // A comment pushed live: the comment is set before its author, so the author's update adds it.
        streamViewModel.currentUser.observe(this, UserLiveDataObserver(this))
        streamViewModel.commentSelected.observe(this, CommentObserver(this))

        streamViewModel.createStream(
            intent.getStringExtra(EXTRA_TITLE) ?: "",
            intent.getStringExtra(EXTRA_DESCRIPTION) ?: ""
        )
    }

    override fun onResume() {
        super.onResume()
        // The view model replaces lastComments at every pause, so the new one is observed here.
        streamViewModel.lastComments.observe(this, pinnedCommentObserver)
    }

    /** Runs [action] once the camera and the microphone may be used, asking for them first if needed. */
    fun runWithPermissions(action: () -> Unit) {
        if (requiredPermissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            action()
        } else {
            pendingPermissionAction = action
            permissionLauncher.launch(requiredPermissions)
        }
    }

    /**
     * Builds the broadcast session (the camera in its slot, the logo slot over it), attaches the
     * chosen camera and microphone, shows the preview and starts sending to the stream's ingest.
     */
    fun createSessionAndStart(ingestUrl: String, streamKey: String) {
        // The builders are written against the raw Builder type.
        @Suppress("UNCHECKED_CAST")
        val config = BroadcastConfiguration.with(PortraitConfigBuilder.instance as Builder<BroadcastConfiguration>)
        @Suppress("UNCHECKED_CAST")
        config.mixer.slots = arrayOf(
            BroadcastConfiguration.Mixer.Slot.with(CameraSlotBuilder(config) as Builder<BroadcastConfiguration.Mixer.Slot>),
            BroadcastConfiguration.Mixer.Slot.with(LogoSlotBuilder(config) as Builder<BroadcastConfiguration.Mixer.Slot>)
        )
        val session = BroadcastSession(this, streamViewModel.broadcastListener.value, config, null)
        val camera = StreamMappingKt.getCameraDescriptor(this, streamViewModel.cameraIndex)
        session.attachDevice(camera, BindCameraLambda(session))
        streamViewModel.primaryDevice = camera
        streamViewModel.secondaryDevice?.let { session.attachDevice(it, CameraGainLambda(streamViewModel)) }
        streamViewModel.broadcastSession = session
        streamViewModel.setupPreview()
        streamViewModel.startSession(ingestUrl, streamKey)
    }

    /** Opens or closes the viewers sheet. */
    fun toggleOptionsSheet() {
        bottomSheetOptionsBehavior.state =
            if (bottomSheetOptionsBehavior.state == BottomSheetBehavior.STATE_HIDDEN) BottomSheetBehavior.STATE_COLLAPSED
            else BottomSheetBehavior.STATE_HIDDEN
    }

    /** Asks before ending the stream; going back leaves the sheet as it was. */
    fun showEndStreamConfirmation() {
        Dialogs.createConfirmDialog(
            this,
            getString(R.string.live_end_stream_title),
            getString(R.string.live_end_stream_description),
            getString(R.string.live_alert_yes),
            getString(R.string.live_alert_no),
            listener = EndStreamReasonClickListener(this, "stream_closed_by_streamer", null),
            listenerNegative = DialogDismissListener(this)
        ).show()
    }

    /** The result the opener reads: why the stream closed, and the data that goes with it. */
    @JvmOverloads
    fun finishWithReason(reason: String, details: String? = null) {
        val result = Intent().apply {
            putExtra("reason", reason)
            putExtra("isStreamer", true)
            details?.let { putExtra("data", it) }
        }
        setResult(Activity.RESULT_OK, result)
    }

    /** The stream ended on the server: the stream is stopped and its summary shown. */
    fun onStreamEnded() {
        streamViewModel.streamEnded.set(true)
        streamViewModel.endStream(false)
        streamViewModel.uiState.value = StreamingViewModel.StreamState.Disconnected
    }

    /** The animation for loves a viewer sent: the packs of 100, 500 and 1000 have their own. */
    fun createLovesView(loves: Int): LottieAnimationView = LottieAnimationView(this).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setAnimation(
            when (loves) {
                100 -> "loves100.json"
                500 -> "loves500.json"
                1000 -> "loves1000.json"
                else -> "love_center.json"
            }
        )
    }

    /** A viewer's profile: the stream closes and the opener shows that profile. */
    fun showUserProfile(userId: Int) {
        finishWithReason("profile", userId.toString())
        finish()
    }

    /** The stream's channel: its end, viewers coming and going, comments added, deleted, pinned and unpinned, loves and likes. */
    override fun onConnected() {
        val channelName = streamViewModel.streamingUiModel?.pusherChannelName
        val channel = pusherHelper.pusher.getChannel(channelName) ?: pusherHelper.pusher.subscribe(channelName)
        channel.bind("livestream.ended", LivestreamEndListener(this))
        channel.bind("connection", ViewersConnectListener(this))
        channel.bind("disconnection", StreamStartListener(this))
        channel.bind("newComment", PusherCommentsListener(this))
        channel.bind("commentDeleted", CommentsListener(this))
        // A pinned comment comes flagged pinned, an unpinned one not; PinnedCommentObserver tells them apart.
        val pinListener = SubscriptionEventListener { event ->
            JsonParser.fromJson(event.data, PusherDeleteCommentResponse::class.java, "LiveActivity.PusherDeleteCommentResponse")
                ?.data?.firstOrNull()?.let { runOnUiThread { streamViewModel.lastComments.value = it } }
        }
        channel.bind("commentPinned", pinListener)
        channel.bind("commentUnpinned", pinListener)
        channel.bind("loves", LovesListener(this))
        channel.bind("likes") { event -> if (event.data != "") runOnUiThread(LovesAnimationTask(this)) }
    }

    override fun onConnectionError() {
    }
}
