/*
 * Holds the state of one page in a swipeable stream viewer, and turns user actions, lifecycle
 * callbacks and Pusher channel events into repository calls and LiveData updates that the page's
 * fragment observes. The realtime handlers parse each event's JSON and post the result to
 * LiveData, so they can be called off the main thread. onResume loads the user's loves, the first
 * comment page and the stream's interaction counts, and registers the viewer when the stream is
 * live or recorded; onPause removes the viewer for live streams only. Comment paging uses
 * lastCommentDate as a cursor: the first page sets it and getCommentsFromDate moves it forward.
 * `stream` should be set before the lifecycle callbacks run, because every stream id falls back to
 * 0 when it is null.
 */
package com.selrevel.refactor.stream.viewmodels

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.LiveCommentsProvider
import app.stream.mapping.StreamMappingKt
import app.stream.ui.StreamUiModel
import app.stream.listeners3.DecrementViewersIfPositive
import app.stream.listeners3.IncrementViewers
import app.chat.listeners.JsonParser
import com.pusher.client.channel.PusherEvent
import com.selrevel.refactor.model.data.api.dto.live.PusherCommentsLiveResponse
import com.selrevel.refactor.model.data.api.dto.live.PusherDeleteCommentResponse
import com.selrevel.refactor.model.data.api.dto.live.PusherLovesResponse
import app.stream.listeners3.LiveStateObserver
import app.stream.listeners3.LiveStateRelay
import app.stream.listeners3.RecordingLiveObserver
import app.stream.repository.StreamRepositoryWrapper
import com.amazonaws.ivs.player.Player
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.post.comments.PostCommentPinBody
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveResponse
import com.selrevel.refactor.model.data.api.dto.live.InteractionsLiveResponse
import com.selrevel.refactor.model.data.api.dto.live.PostCommentBody
import com.selrevel.refactor.model.data.api.dto.live.UserStatusResponse
import com.selrevel.refactor.model.repository.live.deleteViewer
import com.selrevel.refactor.model.repository.live.deleteLiveComment
import com.selrevel.refactor.model.repository.live.disconnectViewer
import com.selrevel.refactor.model.repository.live.getLiveInteractions
import com.selrevel.refactor.model.repository.live.pinLiveComment
import com.selrevel.refactor.model.repository.live.postLikes
import com.selrevel.refactor.model.repository.live.postLiveComments
import com.selrevel.refactor.model.repository.live.postLoves
import com.selrevel.refactor.model.repository.live.postViewer
import com.selrevel.refactor.stream.models.GetSingleStreamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ly.img.android.pesdk.utils.ThreadUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * onResume and onPause run only after this view model is added as an observer to some lifecycle.
 * getStreamsUseCase is used only to read a stream, and createStreamUseCase only for
 * updateSaveState.
 */
class ViewPagerStreamViewItemViewModel(
    private val liveUseCase: LiveCommentsProvider,
    private val getStreamsUseCase: StreamRepositoryWrapper,
    private val createStreamUseCase: StreamRepositoryWrapper
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * isLive and isRecorded compare its streamState, so both are false while it is null;
     * onLivestreamEnded and getLivestreamStatus change that state in place.
     */
    var stream: StreamUiModel? = null

    var selectedIndex: Int = -1
    /**
     * Sent to both postViewer and deleteViewer, with 0 in place of null.
     */
    var viewerId: Int? = null
    val isFirstLoad = AtomicBoolean(false)

    /**
     * Plain copy of the value posted to streamState, set at once by setState so it can be read
     * before the posted LiveData value arrives.
     */
    var state = "unknown"
    var currentUserId: String = ""
    var lastFetchTime = 0L
    var lastSyncTime = 0L

    private var isConnecting = AtomicBoolean(false)

    private var isRefreshing = AtomicBoolean(false)
    private var isJoined = AtomicBoolean(false)
    private var isMuted = AtomicBoolean(false)
    private var canLoadMore = AtomicBoolean(true)
    var hasMoreComments = true
    /**
     * Page size used by both the first comment fetch in onResume and the date-cursor fetch in
     * getCommentsFromDate.
     */
    private val pageLimit = 10
    private var isSending = AtomicBoolean(false)

    var playerState: Player.State = Player.State.IDLE
    val isPaused = AtomicBoolean(false)

    val streamState = MutableLiveData<String>("unknown")
    val showTrigger = MutableLiveData(false)
    val isOnline = MutableLiveData<Boolean>(false)
    val isBlocked = MutableLiveData(false)
    val isActive = MutableLiveData(true)
    val isRecording = MutableLiveData(false)

    val viewCount = MutableLiveData(0)

    val users = MutableLiveData<ArrayList<User>>()

    var pinnedComment: MutableLiveData<CommentsLiveData> = MutableLiveData()
    val currentUser = MutableLiveData<User>()
    val includedUsers = MutableLiveData<ArrayList<User>>()
    val fetchedComments = MutableLiveData<ArrayList<CommentsLiveData>>()
    var commentDraft: MutableLiveData<String> = MutableLiveData()
    val selectedComment = MutableLiveData<CommentsLiveData>()
    val replyTarget = MutableLiveData<CommentsLiveData>()
    val loveCount = MutableLiveData<Int>()
    val loves = MutableLiveData(0)

    val progress = MutableLiveData(0f)
    val userLoves = MutableLiveData<Int>()

    /**
     * Starts as an empty list; the delete and unpin handlers change this same list in place and
     * then post it again so that observers are told.
     */
    val comments = MutableLiveData<ArrayList<CommentsLiveData>>(arrayListOf())
    /**
     * Paging cursor holding createdAt of the last comment of the newest page; while it is null,
     * getCommentsFromDate does nothing.
     */
    val lastCommentDate = MutableLiveData<String>()

    val isCommentsEnabled = MutableLiveData<Boolean>(false)

    val hasFetchedStatus = AtomicBoolean(false)
    /**
     * Lets a recorded stream register a viewer only on its first resume, since onResume sets it to
     * false after doing so.
     */
    val shouldRefreshStatus = AtomicBoolean(true)

    /**
     * streamActive is fed by isActive, and streamRecording and streamLive are fed by streamActive,
     * through the observer classes passed to addSource.
     */
    private val streamActive = MediatorLiveData<Boolean>()
    val streamRecording = MediatorLiveData<Boolean>()
    val streamLive = MediatorLiveData<Boolean>()

    // The page's own state, which the viewer fragment reads and observes.
    val isLoading = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()
    val likes = MutableLiveData<Int>()
    val bigLoves = MutableLiveData<Int>()
    val isConnectionLost = MutableLiveData<Boolean>()
    val isReconnected = MutableLiveData<Boolean>()
    val newComment = MutableLiveData<CommentsLiveData>()
    val newViewer = MutableLiveData<User>()
    val viewers = MutableLiveData<ArrayList<User>>()
    val pendingComments = arrayListOf<CommentsLiveData>()
    var commentSentResult = MutableLiveData<Boolean>()
    val isTextWatcherAdded = AtomicBoolean(false)
    val isScrollListenerAdded = AtomicBoolean(false)
    val isPlayerListenerAdded = AtomicBoolean(false)
    val isEditorActionListenerAdded = AtomicBoolean(false)
    val isUserSeeking = AtomicBoolean(false)
    val isWaitingForProcessing = AtomicBoolean(false)
    var currentPosition = 0L
    var playbackStatus = ""

    private val isLiveFlag = MutableLiveData<Boolean>(false)
    private val isRecordingFlag = MutableLiveData<Boolean>(false)

    init {
        setupDynamicLiveObserver()
    }

    // streamActive follows isActive; streamRecording and streamLive are derived from streamActive
    private fun setupDynamicLiveObserver() {
        // Each mediator gets a starting value before its source is attached, so an observer reads
        // a defined Boolean even before the first update from its source.
        streamActive.value = true

        streamActive.addSource(isActive, LiveStateObserver(
            streamActive,
            this
        ))

        streamRecording.value = false

        streamRecording.addSource(streamActive, LiveStateRelay(
            streamRecording,
            this
        ))

        streamLive.value = false

        streamLive.addSource(streamActive, RecordingLiveObserver(
            streamLive,
            this
        ))

    }

    /**
     * Runs on Main; the viewer count is raised only after postViewer returns, and its response is
     * not checked.
     */
    fun addViewer() {
        viewModelScope.launch(Dispatchers.Main) {
            liveUseCase.liveRepositoryImpl.postViewer(viewerId ?: 0)
            ThreadUtils.runOnMainThread(IncrementViewers(this@ViewPagerStreamViewItemViewModel, 1))
        }
    }

    fun isLive() : Boolean {
        // A null stream gives a null state, which is not equal to "live", so the result is false.
        return stream?.streamState == "live"
    }

    fun isRecorded() : Boolean {
        return stream?.streamState == "recorded"
    }

    /**
     * postValue lets this be called from any thread; if calls come quickly, observers may see only
     * the last state, while the state field always holds it at once.
     */
    fun setState(state: String, label: String = "") {
        this.state = state
        streamState.postValue(state)
    }

    fun updateLoading(loading: Boolean, from: String) {
        isLoading.postValue(loading)
    }

    fun updatePlaybackStatus(status: String, from: String = "") {
        playbackStatus = status
    }

    // The stream channel's events (ViewPagerStreamViewItemFragment.onConnected binds one handler each).
    fun onLivestreamEnded(event: PusherEvent) {
        // The model's state is changed first, so isLive() is false at once and a later onPause
        // skips deleteViewer for this ended stream.
        stream?.streamState = "ended"
        setState("ended", "livestream.ended")
    }

    fun onUserConnected(event: PusherEvent) {
        // The count change runs through ThreadUtils on the main thread and not on the thread that
        // delivered the event.
        ThreadUtils.runOnMainThread(IncrementViewers(this, 1))
    }

    fun onUserDisconnected(event: PusherEvent) {
        ThreadUtils.runOnMainThread(DecrementViewersIfPositive(this, 1))
    }

    fun onNewComment(event: PusherEvent) {
        // A payload that cannot be parsed returns null and the event is dropped; otherwise the
        // comment's author and the comment are posted as two separate values.
        val response = JsonParser.fromJson(event.data, PusherCommentsLiveResponse::class.java, "LiveActivity.PusherCommentsLiveResponse") ?: return
        newViewer.postValue(response.data.user)
        newComment.postValue(response.data.comment)
    }

    fun onCommentDeleted(event: PusherEvent) {
        val response = JsonParser.fromJson(event.data, PusherDeleteCommentResponse::class.java, "LiveActivity.PusherDeleteCommentResponse") ?: return
        // The ids are collected here; the removal then runs on Main, where the list is filtered in
        // place and the same instance is posted again.
        val ids = response.data.map { it.id }
        viewModelScope.launch(Dispatchers.Main) {
            comments.value?.removeAll { it.id in ids }
            comments.postValue(comments.value)
        }
    }

    fun onCommentPinned(event: PusherEvent) {
        val response = JsonParser.fromJson(event.data, PusherDeleteCommentResponse::class.java, "LiveActivity.PusherDeleteCommentResponse") ?: return
        // Only the first entry is used; an empty data list leaves the pinned comment as it was.
        response.data.firstOrNull()?.let { pinnedComment.postValue(it) }
    }

    fun onCommentUnpinned(event: PusherEvent) {
        val response = JsonParser.fromJson(event.data, PusherDeleteCommentResponse::class.java, "LiveActivity.PusherDeleteCommentResponse") ?: return
        val ids = response.data.map { it.id }
        // Clears isPinned in place on the matching comments, then posts the same list again so
        // observers redraw.
        comments.value?.filter { it.id in ids }?.forEach { it.attributes.isPinned = false }
        comments.postValue(comments.value)
    }

    fun onLikes(event: PusherEvent) {
        viewModelScope.launch(Dispatchers.Main) {
            // Each event adds exactly one, whatever its payload; the read and write run on Main,
            // so three events starting from null or 0 give 3.
            likes.value = (likes.value ?: 0) + 1
        }
    }

    fun onLoves(event: PusherEvent) {
        val response = JsonParser.fromJson(event.data, PusherLovesResponse::class.java, "LiveActivity.PusherLovesResponse") ?: return
        // Sets the server's total from the first entry, not an increment, so loves always shows
        // the latest count the server sent.
        response.data.firstOrNull()?.let { loves.postValue(it.attributes.loves) }
    }

    fun onBigLoves(event: PusherEvent) {
        val response = JsonParser.fromJson(event.data, PusherLovesResponse::class.java, "LiveActivity.PusherLovesResponse") ?: return
        // Posts the givedLoves of the first entry; an empty list posts nothing.
        response.data.firstOrNull()?.let { bigLoves.postValue(it.attributes.givedLoves) }
    }

    fun onConnectionLost(event: PusherEvent) {
        isConnectionLost.postValue(true)
    }

    fun onReconnected(event: PusherEvent) {
        isReconnected.postValue(true)
    }

    fun setActive(active: Boolean, from: String) {
        // isActive is the source of the streamActive mediator, so this change also reaches
        // streamRecording and streamLive.
        isActive.postValue(active)
    }

    /**
     * Fetches up to pageLimit comments starting from the cursor date. A non-empty page goes to
     * fetchedComments and includedUsers, not to comments, and the cursor moves to that page's last
     * createdAt. An empty page or an error leaves the cursor where it was.
     */
    fun getCommentsFromDate() {
        viewModelScope.launch {
            if (lastCommentDate.value == null) {
                return@launch
            }
            val response = liveUseCase.fetchLiveCommentsByDate(stream?.streamId ?: 0, lastCommentDate.value!!, pageLimit)
            if (response.status == ApiResource.Status.SUCCESS) {
                if ((response.data as CommentsLiveResponse?)?.data != null) {
                    if ((response.data as CommentsLiveResponse).data.size > 0) {
                        fetchedComments.postValue((response.data as CommentsLiveResponse).data)
                        includedUsers.postValue((response.data as CommentsLiveResponse).included)
                        lastCommentDate.postValue((response.data as CommentsLiveResponse).data[(response.data as CommentsLiveResponse).data.lastIndex].attributes.createdAt)
                    }
                }
                hasMoreComments = true
            } else if (response.status == ApiResource.Status.ERROR) {
                hasMoreComments = true
            }
        }
    }

    fun deleteLivestream(streamId: Int) {
        viewModelScope.launch {
            // isOnline becomes true on success and false on error; any other status posts nothing.
            val response = createStreamUseCase.streamRepository.updateSaveState(streamId, false)
            if (response.status == ApiResource.Status.SUCCESS) {
                isOnline.postValue(true)
            } else if (response.status == ApiResource.Status.ERROR) {
                isOnline.postValue(false)
            }
        }
    }

    fun postLove(amount: Int) {
        viewModelScope.launch {
            liveUseCase.liveRepositoryImpl.postLoves(stream?.streamId ?: 0, GivedLoves(amount))
        }
    }

    fun sendComment() {
        viewModelScope.launch {
            // With no draft the coroutine ends without a request; otherwise the draft is cleared
            // after the post returns, whatever its outcome.
            val draft = commentDraft.value ?: return@launch
            liveUseCase.liveRepositoryImpl.postLiveComments(stream?.streamId ?: 0, PostCommentBody(draft))
            commentDraft.postValue("")
        }
    }

    fun postLike() {
        viewModelScope.launch {
            liveUseCase.liveRepositoryImpl.postLikes(stream?.streamId ?: 0)
        }
    }

    fun deleteComment(commentId: Int) {
        viewModelScope.launch {
            liveUseCase.liveRepositoryImpl.deleteLiveComment(commentId)
        }
    }

    fun disconnectViewer(userId: Int) {
        viewModelScope.launch {
            liveUseCase.liveRepositoryImpl.disconnectViewer(stream?.streamId ?: 0, userId)
        }
    }

    fun pinComment(commentId: Int, pinned: Boolean) {
        viewModelScope.launch {
            // The pinned flag is sent as 1 or 0 in the request body.
            liveUseCase.liveRepositoryImpl.pinLiveComment(commentId, PostCommentPinBody(if (pinned) 1 else 0))
        }
    }

    // Flags a state change when the server reports a different state for the current stream
    fun getLivestreamStatus() {
        viewModelScope.launch {
            // Example: the local state is "live", and the server returns "ended" for the same id;
            // the local stream takes "ended" and isBlocked becomes true. A matching state, a
            // different id or an error all post false.
            val response = getStreamsUseCase.streamRepository.getStream(stream?.streamId ?: 0)
            if (response.status == ApiResource.Status.SUCCESS) {
                val latest = (response.data as GetSingleStreamResponse?)?.data?.let {
                    StreamMappingKt.toStreamUiModel(it, currentUserId)
                } ?: StreamUiModel()
                if (latest.streamState != stream?.streamState) {
                    val current = stream
                    if (current != null && current.streamId == latest.streamId) {
                        current.streamState = latest.streamState
                        isBlocked.postValue(true)
                    } else {
                        isBlocked.postValue(false)
                    }
                } else {
                    isBlocked.postValue(false)
                }
            } else if (response.status == ApiResource.Status.ERROR) {
                isBlocked.postValue(false)
            }
        }
    }

    fun waitingForRecovery() {
        viewModelScope.launch {
            // After five seconds isRecording is set to true; nothing cancels this except the end
            // of viewModelScope.
            delay(5000)
            isRecording.postValue(true)
        }
    }

    /**
     * Starts three separate coroutines for user loves, the first comment page and the interaction
     * counts, so their results can arrive in any order.
     */
    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch(Dispatchers.Main) {
            val status = liveUseCase.userRepositoryImpl.getStatus()
            if(status.status == ApiResource.Status.SUCCESS) {
                val lovesCount = (status.data as UserStatusResponse?)?.data?.attributes?.loves ?: 0
                userLoves.postValue(lovesCount)
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            val response = liveUseCase.fetchLiveComments(stream?.streamId ?: 0, 1, pageLimit)
            if(response.status == ApiResource.Status.SUCCESS) {
                if((response?.data as CommentsLiveResponse?)?.data != null) {
                    // An empty first page leaves comments, users and the cursor unchanged; a
                    // non-empty one sets the cursor that getCommentsFromDate needs.
                    if(!(response.data as CommentsLiveResponse).data.isEmpty()) {
                        comments.postValue((response!!.data as CommentsLiveResponse).data)
                        users.postValue((response!!.data as CommentsLiveResponse).included)
                        lastCommentDate.postValue((response!!.data as CommentsLiveResponse).data[(response!!.data as CommentsLiveResponse).data.lastIndex].attributes.createdAt)
                    }
                }
            }
        }
        viewModelScope.launch {
            // The interactions request is wrapped in getResult, and a success sets both the loves
            // total and the view count.
            val response = liveUseCase.liveRepositoryImpl.getResult { liveUseCase.liveRepositoryImpl.getLiveInteractions(stream?.streamId ?: 0) }
            if(response.status == ApiResource.Status.SUCCESS) {
                (response.data as InteractionsLiveResponse?)?.let {
                    loves.postValue(it.data.attributes.loves)
                    viewCount.postValue(it.data.attributes.views)
                }
            }
        }
        // Checked at resume time against the current stream state, so a live stream registers a
        // viewer on every resume and raises showTrigger five seconds later.
        if(isLive()) {
            addViewer()
            viewModelScope.launch {
                delay(5000)
                showTrigger.postValue(true)
            }
        }
        // A recorded stream registers a viewer only while shouldRefreshStatus is still true.
        if(isRecorded() && shouldRefreshStatus.get()) {
            addViewer()
            shouldRefreshStatus.set(false)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Only live streams remove the viewer here, so the registration made for a recorded stream
        // in onResume is kept when the page pauses.
        if (isLive()) {
            viewModelScope.launch(Dispatchers.Main) {
                liveUseCase.liveRepositoryImpl.deleteViewer(viewerId ?: 0)
            }
        }
    }

}
