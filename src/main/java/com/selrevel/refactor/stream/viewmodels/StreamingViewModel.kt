/*
 * Drives one live broadcast from creation to end. createStream asks the stream repository for a
 * stream and stores its key, ingest URL and a StreamingUiModel, whose id the comment, viewer,
 * interaction and end calls then send. The BroadcastSession held in broadcastSession does the
 * preview, device attach and camera exchange, and its state callbacks come in through the nested
 * BroadcastListener, which sets the shared AtomicBoolean flags and posts a StreamState to uiState.
 * Pause mutes audio and shows a snapshot image, resume undoes both, and onDestroy ends the stream.
 * All results reach the UI only through MutableLiveData fields.
 */
package com.selrevel.refactor.stream.viewmodels

import android.app.Application
import android.graphics.Bitmap
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.LiveCommentsProvider
import app.stream.mapping.StreamMappingKt
import com.selrevel.refactor.model.repository.live.endLiveStream
import com.selrevel.refactor.model.repository.live.getLiveInteractions
import com.selrevel.refactor.model.repository.live.getViewers
import com.selrevel.refactor.model.repository.live.disconnectViewer
import com.selrevel.refactor.model.repository.live.postLiveComments
import com.selrevel.refactor.model.repository.live.deleteLiveComment
import com.selrevel.refactor.model.repository.live.pinLiveComment
import com.selrevel.datasource.api.data.post.comments.PostCommentPinBody
import com.selrevel.refactor.model.data.api.dto.live.PostCommentBody
import app.stream.control.StreamCoroutineLauncher
import app.stream.listeners3.BindCameraDeviceLambda
import app.stream.listeners3.BindLogoSurfaceTask
import app.stream.listeners3.DeviceChangeLambda
import app.stream.listeners3.RemoveLogoSurfaceTask
import app.stream.listeners3.SetAudioGainTask
import app.stream.listeners3.StreamResetTask
import app.stream.listeners3.StreamRestartTask
import app.stream.repository.StreamRepositoryHolder
import app.stream.ui.StreamingUiModel
import com.amazonaws.ivs.broadcast.BroadcastConfiguration
import com.amazonaws.ivs.broadcast.BroadcastException
import com.amazonaws.ivs.broadcast.BroadcastSession
import com.amazonaws.ivs.broadcast.Device
import com.amazonaws.ivs.broadcast.ImagePreviewView
import com.amazonaws.ivs.broadcast.SurfaceSource
import com.selrevel.core.models.User
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData
import com.selrevel.refactor.model.data.api.dto.live.InteractionsLive
import com.selrevel.refactor.model.data.api.dto.live.ViewersWithIncluded
import com.selrevel.refactor.stream.models.CreateStreamRequest
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StreamingViewModel(
    val context: Application,
    private val createStreamUseCase: StreamRepositoryHolder,
    private val liveUseCase: LiveCommentsProvider,
) : ViewModel(), DefaultLifecycleObserver {

    companion object {
        const val DEFAULT_CAMERA_POSITION = 0

        /**
         * Vec2 takes x then y, so this is 720 wide by 1280 tall, a portrait frame.
         */
        private val videoSize = BroadcastConfiguration.Vec2(720.0f, 1280.0f)

        /**
         * Width 320 by height 180, a landscape slot.
         */
        private val smallSlotSize = BroadcastConfiguration.Vec2(320.0f, 180.0f)
    }

    /**
     * States posted to uiState. Most are singletons set by BroadcastListener.onStateChanged, while
     * createStream posts OnStreamCreated or Idle.
     */
    sealed class StreamState {
        object Idle : StreamState()
        object Connecting : StreamState()
        object Reconnecting : StreamState()
        object Reconnected : StreamState()
        object Streaming : StreamState()
        object Disconnected : StreamState()
        object Stopped : StreamState()
        /**
         * Carries the model built from a successful createStream response, so observers get the
         * stream id, key and URLs together.
         */
        data class OnStreamCreated(val streamingUiModel: StreamingUiModel) : StreamState()
    }

    private var primarySlot: BroadcastConfiguration.Mixer.Slot? = null

    private var secondarySlot: BroadcastConfiguration.Mixer.Slot? = null

    /**
     * setupPreview reads this: 0 leaves the preview unmirrored and any other value mirrors it.
     */
    private var previewMirror: Int = 0

    /**
     * Set at the first CONNECTED state. Until then a DISCONNECTED state is reported as Connecting
     * rather than Disconnected.
     */
    private val isStarted = AtomicBoolean(false)

    private val isActive = AtomicBoolean(true)

    private val isReady = AtomicBoolean(true)

    private val isVisible = AtomicBoolean(true)

    /**
     * Set by BroadcastListener.onError and cleared on CONNECTED. While set, DISCONNECTED posts
     * Connecting and ERROR posts nothing.
     */
    private val hasError = AtomicBoolean(false)

    @JvmField
    var isConnected = AtomicBoolean(false)

    /**
     * False until the first CONNECTED state. After that, each later CONNECTED counts as a
     * reconnection and calls sendReconnectedMessage.
     */
    private val reconnectPending = AtomicBoolean(false)

    val uiState = MutableLiveData<StreamState>()

    var bannedLive = MutableLiveData<Boolean>()

    private var shouldSaveLive = MutableLiveData(true)

    /** The comment the server last pinned or unpinned (its commentPinned/commentUnpinned events). */
    var lastComments = MutableLiveData<CommentsLiveData>()

    /**
     * Holds a cursor value for a later page of comments, which is separate from latestCommentDate.
     */
    private var lastCursor = MutableLiveData<String?>()

    val viewersCount = MutableLiveData(0)

    val liveCount = MutableLiveData<Int?>()


    val lovesCount = MutableLiveData(0)

    val lovesAmount = MutableLiveData(0f)


    val commentSelected = MutableLiveData<CommentsLiveData>()

    val commentPending = MutableLiveData<CommentsLiveData?>()

    /**
     * The createdAt of the last comment received. getCommentsFromDate uses it as its cursor and
     * stays idle while it is null.
     */
    private val latestCommentDate = MutableLiveData<String?>()

    val isStreamLive = MutableLiveData(false)

    val currentUser = MutableLiveData<User>()

    val viewersLiveList = MutableLiveData<ArrayList<User>?>()

    val viewersLiveData = MutableLiveData<ArrayList<User>>()

    /**
     * The first page from getComments. Later pages go to commentsLiveList instead, so observers
     * can tell a full reload from an append.
     */
    val commentsLiveData = MutableLiveData(ArrayList<CommentsLiveData>())

    val commentsLiveList = MutableLiveData<ArrayList<CommentsLiveData>>()

    val viewersWithIncluded = MutableLiveData<ArrayList<ViewersWithIncluded>?>()

    val interactionsLive = MutableLiveData<InteractionsLive>()

    private var commentsFinished = true

    @JvmField
    val maxReconnects: Int = 8

    /**
     * Set back to 0 on every CONNECTED state.
     */
    @JvmField
    var reconnectAttempts = 0

    /**
     * Page size sent to both comment fetches.
     */
    private val commentsPageSize = 10

    /**
     * Prefix of the share URL that createStream builds, so it must be set before that call.
     */
    var baseUrl: String = ""

    var streamTitle: String = ""

    var streamCaption: String = ""

    /**
     * streamKey and ingestUrl are filled from a successful createStream, reset on failure, and
     * passed back to startSession by tryToReconnect.
     */
    private var streamKey: String = ""

    private var ingestUrl: String = ""

    @JvmField
    var streamingUiModel: StreamingUiModel? = null

    /** The camera the broadcaster has chosen (the switch button steps through them). */
    @JvmField
    var cameraIndex = DEFAULT_CAMERA_POSITION

    /** Shows the checking-connection overlay at the next reconnecting state. */
    @JvmField
    val checkingConnection = AtomicBoolean(true)

    @JvmField
    val connectionLost = AtomicBoolean(false)

    /** Set when the server ends the stream: the end screen then offers the stats. */
    @JvmField
    val streamEnded = AtomicBoolean(false)

    val viewersVisible = MutableLiveData(false)

    /** The comment the broadcaster is typing. */
    val commentText = MutableLiveData<String>()

    @JvmField
    var broadcastSession: BroadcastSession? = null

    @JvmField
    var primaryDevice: Device.Descriptor? = null

    @JvmField
    var secondaryDevice: Device.Descriptor? = null

    @JvmField
    var imageSource: SurfaceSource? = null

    /**
     * wifiState and cellularState hold the counts seen at the previous updateConnections call,
     * starting at 0.
     */
    private var wifiState = 0

    private var cellularState = 0

    @JvmField
    var audioMuted: Boolean = false

    val previewLive = MutableLiveData<ImagePreviewView>()

    private var snapshotBitmap: Bitmap? = null

    val isBusy = MutableLiveData<Boolean>()

    val wifiConnected = MutableLiveData<Boolean>()

    val cellularConnected = MutableLiveData<Boolean>()

    val startError = MutableLiveData<Pair<String, String>>()

    val streamError = MutableLiveData<Boolean>()

    val deviceType = MutableLiveData<Device.Descriptor.DeviceType>()

    val cameraSwapped = MutableLiveData<Boolean>()

    /**
     * Created on first access and holds a reference to this view model, so it can set the private
     * flags and call updateConnections.
     */
    val broadcastListener: Lazy<BroadcastListener> = lazy { BroadcastListener(this) }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }


    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }


    /**
     * Mutes first. Then, only when a session and a snapshot bitmap both exist, it draws the bitmap
     * onto a fresh image input source and queues the bind and restart tasks through
     * awaitDeviceChanges, so they run after pending device changes settle.
     */
    override fun onPause(owner: LifecycleOwner) {
        setAudioMuted(true)
        val snapshot = snapshotBitmap
        broadcastSession?.let { session ->
            if (snapshot != null) {
                // Draw the snapshot onto a new image input source
                val source = session.createImageInputSource()
                // Kept in imageSource so the tasks queued below, and later the removal on resume,
                // can reach this source.
                imageSource = source
                val inputSurface = source.inputSurface!!
                val canvas = inputSurface.lockCanvas(null)
                // Drawn at the top-left corner without scaling, so a bitmap larger or smaller than
                // the surface is cropped or leaves a margin.
                canvas.drawBitmap(snapshot, 0f, 0f, null)
                inputSurface.unlockCanvasAndPost(canvas)
                session.awaitDeviceChanges(BindLogoSurfaceTask(session, this))
                session.awaitDeviceChanges(StreamRestartTask(this))
            }
        }
        // The comment and viewer lists are emptied even when no session exists.
        commentsLiveData.setValue(ArrayList())
        viewersLiveData.setValue(ArrayList())
        commentsLiveList.setValue(ArrayList())
        viewersLiveList.postValue(ArrayList())
        lastComments = MutableLiveData()
    }

    /**
     * Gain is 1.0 for unmuted and 0.0 for muted. The task is queued only with a live session, but
     * audioMuted records the request in either case.
     */
    private fun setAudioMuted(isMuted: Boolean) {
        val gain = if (isMuted) 0.0f else 1.0f
        broadcastSession?.let { session ->
            session.awaitDeviceChanges(
                SetAudioGainTask(session, true, gain, this)
            )
        }
        audioMuted = isMuted
    }

    /**
     * Reverses onPause: audio gain returns to 1.0, then the logo surface removal and the stream
     * reset are queued, in that order, after pending device changes.
     */
    override fun onResume(owner: LifecycleOwner) {
        setAudioMuted(false)
        broadcastSession?.let { session ->
            session.awaitDeviceChanges(RemoveLogoSurfaceTask(this, session))
            session.awaitDeviceChanges(StreamResetTask(this))
        }
    }


    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }


    override fun onDestroy(owner: LifecycleOwner) {
        endStream()
    }

    /**
     * Each flag is true when the current count differs from the count stored at the previous call,
     * after which the stored count is refreshed. For example, stored 0 and current 2 sets the flag
     * true and stores 2, and a second call with 2 sets it false.
     */
    private fun updateConnections() {
        wifiConnected.setValue(wifiState != StreamMappingKt.getCameraCount(context))
        wifiState = StreamMappingKt.getCameraCount(context)
        cellularConnected.setValue(cellularState != StreamMappingKt.getMicrophoneCount(context))
        cellularState = StreamMappingKt.getMicrophoneCount(context)
    }

    /**
     * The local session is stopped, released and dropped before the server call, so it is torn
     * down even if the request fails. bannedLive is posted only after endLiveStream returns, and
     * only when shouldFinish is true.
     */
    fun endStream(shouldFinish: Boolean = false) {
        broadcastSession?.stop()
        broadcastSession?.release()
        broadcastSession = null
        viewModelScope.launch {
            // With no stream model, the id sent is 0.
            liveUseCase.liveRepositoryImpl.endLiveStream(streamingUiModel?.id ?: 0)
            if (shouldFinish) {
                bannedLive.postValue(true)
            }
        }
    }

    /**
     * A device is attached only to a ready session while no camera swap is recorded.
     * A BroadcastException or a session that is not ready raises streamError, and no session
     * does nothing.
     */
    fun attachDevice(descriptor: Device.Descriptor) {
        broadcastSession?.let { session ->
            if (session.isReady) {
                // A null cameraSwapped counts as not swapped.
                if (!(cameraSwapped.value ?: false)) {
                    try {
                        broadcastSession?.attachDevice(descriptor, BindCameraDeviceLambda(this))
                    } catch (e: BroadcastException) {
                        streamError.setValue(true)
                    }
                }
            } else {
                streamError.setValue(true)
            }
        }
    }

    /**
     * Looks up the descriptor for position and exchanges it with primaryDevice. With no session or
     * no primary device nothing happens and isBusy is left alone. isBusy is set true before the
     * exchange and cleared only here if exchangeDevices throws.
     */
    fun swapCamera(position: Int) {
        broadcastSession?.let { session ->
            val descriptor = StreamMappingKt.getCameraDescriptor(context, position)
            try {
                primaryDevice?.let { current ->
                    isBusy.setValue(true)
                    session.exchangeDevices(current, descriptor, DeviceChangeLambda(this, session))
                }
            } catch (e: Exception) {
                isBusy.setValue(false)
            }
        }
    }

    /**
     * The preview is requested in FILL mode and sized to fill its parent LinearLayout. isBusy is
     * set true just before the view is published to previewLive. A null preview view or a
     * BroadcastException publishes nothing.
     */
    fun setupPreview() {
        try {
            broadcastSession?.let { session ->
                val previewView = session.getPreviewView(BroadcastConfiguration.AspectMode.FILL)
                if (previewView != null) {
                    if (previewMirror == 0) {
                        previewView.setMirrored(false)
                    } else {
                        previewView.setMirrored(true)
                    }
                    previewView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    isBusy.setValue(true)
                    previewLive.setValue(previewView)
                }
            }
        } catch (e: BroadcastException) {
        }
    }

    /**
     * With no session this does nothing. On a BroadcastException the error code, as text, and its
     * detail go to startError and streamError is raised, both inside a coroutine from
     * StreamCoroutineLauncher.
     */
    fun startSession(endpoint: String, key: String) {
        try {
            broadcastSession?.start(endpoint, key)
        } catch (e: BroadcastException) {
            e.printStackTrace()
            StreamCoroutineLauncher.launchCoroutine {
                startError.setValue(Pair(e.code.toString(), e.detail))
                streamError.setValue(true)
            }
        }
    }

    /**
     * On SUCCESS it stores the key and ingest URL and builds the UI model. For id 42 the channel
     * is "livestream.42" and the share URL is baseUrl followed by "/livestreams/42". Any other
     * status, or a null result, clears the key and URL and posts Idle.
     */
    fun createStream(title: String, caption: String) {
        viewModelScope.launch {
            val data = CreateStreamRequest(title = title, description = caption)
            val result = createStreamUseCase.streamRepository.createStream(data)
            when (result?.status) {
                ApiResource.Status.SUCCESS -> {
                    streamKey = result?.data?.data?.attributes?.streamKey ?: ""
                    ingestUrl = result?.data?.data?.attributes?.ingestUrl ?: ""
                    val streamData = StreamingUiModel(
                        owner = result?.data?.data?.user?.name ?: "",
                        id = result?.data?.data?.id ?: 0,
                        title = result?.data?.data?.attributes?.title ?: "",
                        description = result?.data?.data?.attributes?.caption ?: "",
                        ownerAvatar = result?.data?.data?.user?.image ?: "",
                        pusherChannelName = "livestream.${result?.data?.data?.id}",
                        streamKey = streamKey,
                        ingestUrl = ingestUrl,
                        shareUrl = "${baseUrl}/livestreams/${result?.data?.data?.id ?: 0}",
                        ownerId = result?.data?.data?.user?.id ?: ""
                    )
                    streamingUiModel = streamData
                    // postValue is used because this runs inside a coroutine, and posting goes
                    // through whatever thread that is.
                    uiState.postValue(StreamState.OnStreamCreated(streamingUiModel!!))
                }

                else -> {
                    streamKey = ""
                    ingestUrl = ""
                    uiState.postValue(StreamState.Idle)
                }
            }
        }
    }


    /**
     * Fetches page 1 of the comments. Only a non-empty list replaces commentsLiveData and
     * viewersLiveData and moves the cursor, so an empty or failed response leaves the earlier
     * state in place.
     */
    fun getComments() {
        viewModelScope.launch {
            val streamId = streamingUiModel?.id ?: 0
            val response = liveUseCase.fetchLiveComments(streamId, 1, commentsPageSize)
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    val commentsList =
                        response.data?.data
                    if (commentsList != null) {
                        if (commentsList.size > 0) {
                            commentsLiveData.setValue(
                                response.data?.data
                            )
                            viewersLiveData.setValue(
                                response.data?.included
                            )
                            // The last element's createdAt becomes the cursor. With three
                            // comments, commentsList[2] supplies it.
                            latestCommentDate.setValue(commentsList[commentsList.lastIndex].attributes.createdAt)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Needs a cursor from a non-empty getComments first. Each non-empty page is published to the
     * separate list fields and moves the cursor to its last item. An empty page keeps the cursor,
     * so the next call asks from the same date.
     */
    fun getCommentsFromDate() {
        viewModelScope.launch {
            if (latestCommentDate.value == null) {
                return@launch
            }
            val streamId = streamingUiModel?.id ?: 0
            val response = liveUseCase.fetchLiveCommentsByDate(streamId, latestCommentDate.value!!, commentsPageSize)
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    val commentsList =
                        response.data?.data
                    if (commentsList != null) {
                        if (commentsList.size > 0) {
                            commentsLiveList.setValue(
                                response.data?.data
                            )
                            viewersLiveList.setValue(
                                response.data?.included
                            )
                            latestCommentDate.setValue(commentsList[commentsList.lastIndex].attributes.createdAt)
                        }
                    }
                    // commentsFinished becomes true on SUCCESS, whether the page was empty or not,
                    // and on ERROR.
                    commentsFinished = true
                }

                ApiResource.Status.ERROR -> commentsFinished = true
                else -> {}
            }
        }
    }

    /**
     * Builds one ViewersWithIncluded per viewer. loves and likes come from the included entry
     * whose id equals the viewer's userId. If several match the last one wins, and if none match
     * both stay 0.
     */
    fun getViewers() {
        viewModelScope.launch {
            val streamId = streamingUiModel?.id ?: 0
            val result = liveUseCase.liveRepositoryImpl.getResult { liveUseCase.liveRepositoryImpl.getViewers(streamId) }
            when (result.status) {
                ApiResource.Status.SUCCESS -> {
                    val total = result?.data?.data?.size!!
                    if (total > 0) {
                        val viewersList = ArrayList<ViewersWithIncluded>()
                        for (viewer in result.data?.data!!) {
                            var loves = 0
                            var likes = 0
                            for (viewerInclude in result.data!!.included) {
                                if (viewer.userId == viewerInclude.id) {
                                    loves = viewerInclude.attributes.loves
                                    likes = viewerInclude.attributes.likes
                                }
                            }
                            val userModel = ViewersWithIncluded(
                                avatar = viewer.attributes.avatar,
                                username = viewer.attributes.userName,
                                realname = viewer.attributes.userName ?: "",
                                userId = viewer.attributes.id,
                                loves = loves,
                                likes = likes
                            )
                            viewersList.add(userModel)
                            // Published inside the loop, so observers can see the list grow one
                            // viewer at a time.
                            viewersWithIncluded.setValue(viewersList)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /** Posts the typed comment to the stream. */
    fun sendComment() {
        viewModelScope.launch {
            // Nothing is sent while no comment text has been set.
            val text = commentText.value ?: return@launch
            liveUseCase.liveRepositoryImpl.postLiveComments(streamingUiModel?.id ?: 0, PostCommentBody(text))
        }
    }

    /** Deletes a comment from the stream; the server's commentDeleted event takes it off the list. */
    fun deleteComment(commentId: Int) {
        viewModelScope.launch {
            liveUseCase.liveRepositoryImpl.deleteLiveComment(commentId)
        }
    }

    /** Pins or unpins a comment (sent as 1 or 0); the server's commentPinned/commentUnpinned event shows it. */
    fun pinComment(commentId: Int, pinned: Boolean) {
        viewModelScope.launch {
            liveUseCase.liveRepositoryImpl.pinLiveComment(commentId, PostCommentPinBody(if (pinned) 1 else 0))
        }
    }

    /** Removes a viewer from the stream. */
    fun disconnectViewer(viewerId: Int) {
        viewModelScope.launch {
            liveUseCase.liveRepositoryImpl.disconnectViewer(streamingUiModel?.id ?: 0, viewerId)
        }
    }

    fun onStreamBanned() {
        viewModelScope.launch {
            bannedLive.postValue(true)
        }
    }

    /**
     * On SUCCESS shouldSaveLive takes the requested value, on ERROR its opposite, and any other
     * status leaves it unchanged.
     */
    fun shouldSaveStream(isBanned: Boolean) {
        viewModelScope.launch {
            val streamId = streamingUiModel?.id ?: 0
            val result = createStreamUseCase.streamRepository.updateSaveState(streamId, isBanned)
            when (result.status) {
                ApiResource.Status.SUCCESS -> shouldSaveLive.postValue(isBanned)

                ApiResource.Status.ERROR -> shouldSaveLive.postValue(!isBanned)
                else -> {}
            }
        }
    }

    /**
     * Requires streamingUiModel to be set, or the !! throws. When added is true it waits one
     * second first and also publishes the full InteractionsLive. The viewer and love counters are
     * updated on every success, with absent numbers treated as 0.
     */
    fun getLiveInteractions(added: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            if (added) {
                delay(1000L)
            }
            val streamId = streamingUiModel!!
            val result = liveUseCase.liveRepositoryImpl.getResult { liveUseCase.liveRepositoryImpl.getLiveInteractions(streamId.id) }
            when (result.status) {
                ApiResource.Status.SUCCESS -> {
                    val data = result?.data?.data?.attributes
                    if (added) {
                        interactionsLive.setValue(
                            InteractionsLive(
                                likes = data?.likes ?: 0,
                                loves = data?.loves ?: 0,
                                lovesAmount = data?.lovesAmount ?: 0f,
                                comments = data?.comments ?: 0,
                                views = data?.views ?: 0,
                                totalViews = data?.totalViews ?: 0,
                                givedLoves = data?.givedLoves ?: 0,
                                liked = data?.liked ?: false,
                                duration = data?.duration ?: 0L,
                            )
                        )
                    }
                    // views is set as it comes back, so a missing value makes viewersCount null
                    // rather than 0.
                    viewersCount.setValue(data?.views)
                    lovesCount.setValue(data?.loves ?: 0)
                    lovesAmount.setValue(data?.lovesAmount ?: 0f)
                }

                else -> {}
            }
        }
    }

    fun sendReconnectedMessage() {
        viewModelScope.launch {
        }
    }

    /**
     * Waits 10 seconds, then restarts the session with the ingest URL and stream key stored by
     * createStream.
     */
    fun tryToReconnect() {
        viewModelScope.launch {
            delay(10_000)
            startSession(ingestUrl, streamKey)
        }
    }


    class BroadcastListener(private val viewModel: StreamingViewModel) :
        BroadcastSession.Listener() {


        override fun onAnalyticsEvent(name: String, properties: String) {
            super.onAnalyticsEvent(name, properties)
        }

        override fun onAudioStats(peak: Double, rms: Double) {
            super.onAudioStats(peak, rms)
        }

        /**
         * Only refreshes the wifi and cellular flags in updateConnections.
         */
        override fun onDeviceAdded(descriptor: Device.Descriptor) {
            super.onDeviceAdded(descriptor)
            viewModel.updateConnections()
        }

        /**
         * The removed device is compared by deviceId against the secondary and then the primary
         * device. A match is cleared, detached and reported through deviceType only when it is an
         * external device. The connection flags are refreshed in every case.
         */
        override fun onDeviceRemoved(descriptor: Device.Descriptor) {
            super.onDeviceRemoved(descriptor)
            if (descriptor.deviceId == viewModel.secondaryDevice?.deviceId) {
                if (StreamMappingKt.isExternalDevice(descriptor)) {
                    viewModel.secondaryDevice = null
                    viewModel.broadcastSession?.detachDevice(descriptor)
                    viewModel.deviceType.setValue(descriptor.type)
                }
            }
            if (descriptor.deviceId == viewModel.primaryDevice?.deviceId) {
                if (StreamMappingKt.isExternalDevice(descriptor)) {
                    viewModel.primaryDevice = null
                    viewModel.broadcastSession?.detachDevice(descriptor)
                    viewModel.deviceType.setValue(descriptor.type)
                }
            }
            viewModel.updateConnections()
        }

        /**
         * The whole state handling runs inside a coroutine from
         * StreamCoroutineLauncher.launchCoroutine, not directly in this callback.
         */
        override fun onStateChanged(state: BroadcastSession.State) {
            StreamCoroutineLauncher.launchCoroutine {
                when (state) {
                    BroadcastSession.State.DISCONNECTED -> {
                        viewModel.isConnected.set(false)
                        // A drop is treated as part of connecting when an error was already
                        // flagged or the stream never reached CONNECTED. Otherwise it counts as a
                        // lost stream and raises streamError.
                        if (viewModel.hasError.get() || !viewModel.isStarted.get()) {
                            viewModel.uiState.postValue(StreamState.Connecting)
                        } else {
                            viewModel.uiState.postValue(StreamState.Disconnected)
                            StreamCoroutineLauncher.launchCoroutine {
                                viewModel.streamError.setValue(true)
                            }
                        }
                    }

                    // Clears the error flag and marks the stream started and connected. It posts
                    // Reconnected on every connection, including the first.
                    BroadcastSession.State.CONNECTED -> {
                        viewModel.hasError.set(false)
                        viewModel.isConnected.set(true)
                        viewModel.isStarted.set(true)
                        if (!viewModel.reconnectPending.get()) {
                            viewModel.reconnectPending.set(true)
                        } else {
                            viewModel.sendReconnectedMessage()
                        }

                        viewModel.reconnectAttempts = 0
                        viewModel.uiState.postValue(StreamState.Reconnected)
                    }

                    BroadcastSession.State.INVALID -> {
                        viewModel.isConnected.set(false)
                        viewModel.uiState.postValue(StreamState.Stopped)
                    }

                    // Posts Streaming only when onError has not flagged the session.
                    BroadcastSession.State.ERROR -> {
                        viewModel.isConnected.set(false)
                        if (!viewModel.hasError.get()) {
                            viewModel.uiState.postValue(StreamState.Streaming)
                        }

                    }

                    BroadcastSession.State.CONNECTING -> {
                        viewModel.isConnected.set(true)
                        viewModel.uiState.postValue(StreamState.Reconnecting)
                    }

                    else -> {}
                }
            }
        }

        /**
         * Only records the error. onStateChanged reads the flag and CONNECTED clears it.
         */
        override fun onError(error: BroadcastException) {
            viewModel.hasError.set(true)
        }

    }
}
