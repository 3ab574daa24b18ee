/*
 * Keeps a stack of music-browser screen states and changes it only by folding events from a shared
 * flow through a reducer. Events arrive from the sheet via actionCallback, from loads and
 * downloads reporting their results, from the debounced search, and from the reducer itself when
 * it re-emits events. Loads run in viewModelScope, do their work on Dispatchers.Default and report
 * back only by emitting SetLoadingStatus or Close events. The top of the stack is posted to
 * currentState, and many steps read that posted value rather than the stack. The shared mutable
 * state is tracksJob, downloadJob and actionHistory.
 */
package com.fenriro.sdk.garnerex.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.garnerex.callbacks.BrowserAction
import app.garnerex.callbacks.MusicLibraryEvent
import app.garnerex.state.GarneRexState
import app.garnerex.state.BrowserItem
import app.garnerex.state.ConnectionMonitor
import app.garnerex.state.ContentData
import app.garnerex.state.LoadResult
import app.garnerex.state.LoadingStatus
import app.garnerex.state.TrackUriLoader
import app.garnerex.tracks.TrackRepository
import app.media.util.DurationFormatter
import app.media.util.Playback
import app.media.util.TrackSource2
import app.media.util.TrackValidator
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.garnerex.data.GarneRexConfig
import com.fenriro.sdk.garnerex.data.ConnectionState
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.domain.TrackCategory
import com.fenriro.sdk.garnerex.domain.TrackSource
import com.fenriro.sdk.core.collection.LimitedQueue
import com.fenriro.sdk.core.data.SortOrder
import com.fenriro.sdk.core.data.TrackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Stack

private const val TAG = "GarneRexViewModel"
/**
 * A search load starts only after the query has been unchanged for 200 ms. For example, "a" and
 * then "ab" typed within 200 ms start a single load for "ab".
 */
private const val SEARCH_DEBOUNCE_DELAY_MS = 200L
/**
 * A load that finishes within 300 ms never shows a progress state, because its progress job is
 * cancelled before it fires.
 */
private const val PROGRESS_SHOW_DELAY_MS = 300L
/**
 * Offset of a first page. loadTracks also compares against it to tell a first page from a further
 * page.
 */
private const val INITIAL_OFFSET = 0
private const val INITIAL_LIMIT = 0

internal class GarneRexViewModel(
    private val remoteTrackLoader: TrackRepository,
    private val localTrackLoader: TrackRepository,
    private val audioPlayer: Playback,
    private val sdkDownloadManager: TrackUriLoader,
    private val audioTrackHolder: TrackSource2,
    private val connectionManager: ConnectionMonitor,
    private val trackDataValidator: TrackValidator,
    private val durationFormatter: DurationFormatter,
    val garneRexConfig: GarneRexConfig,
) : ViewModel() {
    /**
     * The running download, if any. Starting a download or any load cancels it, so at most one
     * download is tracked.
     */
    private var downloadJob: Job? = null
    /**
     * The running list load. Each loadTracks or loadCategories call cancels it first, so a
     * superseded load that has not yet reported is never applied.
     */
    private var tracksJob: Job? = null

    /*
    * Events
    * */
    val loadingEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    /**
     * Updated from the player's position listener and read back when LoadMore resumes the fade
     * from that position.
     */
    val playbackPosition = MutableLiveData(0L)
    /**
     * The top of the state stack after each reduction, or null once the stack is empty.
     */
    val currentState = MutableLiveData<GarneRexState>()
    /**
     * Posted only when Close arrives while a preview track is selected.
     */
    val connectionErrorEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    var firstLaunch = true
    val connectionState = connectionManager.getConnectionState().asLiveData()
    val currentTrack = audioTrackHolder.getTrackLiveData()

    /**
     * The most recent events, bounded at 10, in the order the reducer saw them. SelectAll searches
     * it to find which operation to repeat.
     */
    private val actionHistory =
        LimitedQueue<MusicLibraryEvent>(10)
    /**
     * Replay 1 means the latest query is kept even if it is emitted before the debounced collector
     * subscribes.
     */
    private val searchQuery = MutableSharedFlow<String>(
        replay = 1
    )
    /**
     * With no subscriber, only the newest event is kept for the reducer. With a subscriber,
     * tryEmit returns false and drops the event once both the replay slot and the extra slot are
     * full.
     */
    private val actionChannel = MutableSharedFlow<MusicLibraryEvent>(
        replay = 1,
        extraBufferCapacity = 1
    )

    init {
        // Must agree with loadInitialContent. LOCAL starts with Empty content and no load.
        // Otherwise it starts with root categories when the remote loader reports it is available,
        // and with root tracks when it is not.
        val initialContentData = when (garneRexConfig) {
            GarneRexConfig.LOCAL -> {
                ContentData.Empty
            }

            else -> {
                if (remoteTrackLoader.isAvailable()) {
                    ContentData.Categories(null)
                } else {
                    ContentData.Tracks(null)
                }
            }
        }
        // The bottom entry is the root screen. Opening a category pushes a state, and Close pops
        // one.
        val initState = Stack<GarneRexState>().apply {
            push(
                GarneRexState(
                    loadingStatus = LoadingStatus.InProgress(false),
                    contentData = initialContentData,
                    searchQuery = "",
                    selectedTrack = null,
                    downloadedTrack = null,
                    lastChosenItem = null
                )
            )
        }

        // runningFold emits initState first and then the same Stack instance after every reduce
        // call. reduce mutates the stack in place rather than copying it.
        val stateFlow = actionChannel
            .runningFold(initState) { state, action -> reduce(state, action) }

        // Subscribe on UI updates
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // Because of flowOn(Dispatchers.Default), the fold and therefore every reduce call run
            // on Default. postValue hands each top state to the main thread.
            stateFlow
                .map { if (it.empty()) null else it.peek() }
                .flowOn(Dispatchers.Default)
                .collect { state ->
                    currentState.postValue(state)
                }
        }
        // Refresh content
        actionHistory.add(MusicLibraryEvent.Refresh)
        // Starts the first load directly instead of through the reducer. The Refresh added just
        // above gives SelectAll an operation to repeat.
        loadInitialContent()

        // postValue is used because the listener may be called off the main thread.
        audioPlayer.setPositionListener { position ->
            playbackPosition.postValue(position)
        }

        viewModelScope.launch {
            // After the debounce, the query is applied to whatever the posted state shows.
            // Categories and Tracks reload from the remote loader with that state's category,
            // Empty reloads the local list, and a null state is only logged.
            searchQuery
                .debounce(SEARCH_DEBOUNCE_DELAY_MS)
                .collect { query ->
                    when (val contentData = currentState.value?.contentData) {
                        is ContentData.Categories -> {
                            loadCategories(
                                category = contentData.category,
                                query = query,
                                trackLoader = remoteTrackLoader
                            )
                        }
                        is ContentData.Tracks -> {
                            loadTracks(
                                query = query,
                                trackLoader = remoteTrackLoader,
                                category = contentData.category
                            )
                        }
                        is ContentData.Empty -> {
                            loadTracks(
                                query = query,
                                trackLoader = localTrackLoader
                            )
                        }
                        null -> {
                            Log.w(TAG, "Unhandled state - null")
                        }
                    }
                }
        }

        // When the local list is showing, emits ClearSearch, which reloads local tracks with the
        // current search query. The lambda returns true in every case.
        localTrackLoader.setCancelCheck {
            val state = currentState.value
            if (state?.contentData is ContentData.Empty) {
                actionChannel.tryEmit(MusicLibraryEvent.ClearSearch)
            }
            return@setCancelCheck true
        }
        // Paired with stopListening in onCleared.
        connectionManager.startListening()
    }

    /**
     * Releases the local loader and stops connection listening. Jobs in viewModelScope are
     * cancelled by the ViewModel itself.
     */
    override fun onCleared() {
        super.onCleared()
        localTrackLoader.release()
        connectionManager.stopListening()
    }

    /**
     * The sheet's input: each event goes to the reducer (the sheet's buttons, back and the list's
     * callbacks call this).
     */
    fun actionCallback(event: MusicLibraryEvent) {
        actionChannel.tryEmit(event)
    }

    /** Moves the preview that is playing (the row's seek bar). */
    fun seekTo(positionMs: Long) = audioPlayer.seekTo(positionMs)

    /**
     * Called from init and again on each Refresh. LOCAL only emits Dismiss and loads nothing. Any
     * other config loads the root level with an empty query, choosing categories or tracks the
     * same way as the initial content in init.
     */
    private fun loadInitialContent() {
        when (garneRexConfig) {
            GarneRexConfig.LOCAL -> {
                actionChannel.tryEmit(MusicLibraryEvent.Dismiss)
            }

            else -> {
                if (remoteTrackLoader.isAvailable()) {
                    loadCategories(null, "", remoteTrackLoader)
                } else {
                    loadTracks("", remoteTrackLoader)
                }
            }
        }
    }

    /**
     * Clearing the reference lets a later download start from a clean state.
     */
    private fun cancelDownload() {
        downloadJob?.cancel()
        downloadJob = null
    }

    /**
     * Cancels any download and the previous load, then loads tracks in a new job whose result is
     * emitted as an event. A categorised load made without a CONNECTED state emits Close, which
     * shows a connection error, and loads nothing.
     */
    private fun loadTracks(
        query: String,
        trackLoader: TrackRepository,
        category: TrackCategory? = null,
        offset: Int = INITIAL_OFFSET,
        limit: Int = INITIAL_LIMIT
    ) {
        cancelDownload()
        tracksJob?.cancel()

        tracksJob = viewModelScope.launch {
            if (category != null && connectionState.value != ConnectionState.CONNECTED) {
                actionChannel.tryEmit(MusicLibraryEvent.Close)
                return@launch
            }
            // A further page of a category keeps the current list on screen, so it emits no Retry
            // and shows no progress. For example, Collapse with 20 tracks shown passes offset 20
            // and skips both steps. Every other load emits Retry, which stops the preview, and
            // schedules the delayed progress.
            val progressJob = if (category != null && offset != INITIAL_OFFSET) {
                null
            } else {
                actionChannel.tryEmit(MusicLibraryEvent.Retry)
                showDelayedProgress(this)
            }
            val loadingStatus = withContext(Dispatchers.Default) {
                loadTracksInternal(
                    loader = trackLoader,
                    trackCategory = category,
                    query = query,
                    offset = offset,
                    limit = limit
                )
            }
            // If the load finished within 300 ms, this prevents InProgress from being shown. If
            // progress was already emitted, the event below replaces it.
            progressJob?.cancel()
            // A connection error goes through Close so the reducer's Close handling runs. Every
            // other result is stored as a plain loading status.
            val event = if (loadingStatus is LoadingStatus.Error && loadingStatus.error is TrackLoadingException.ConnectionError) {
                MusicLibraryEvent.Close
            } else {
                MusicLibraryEvent.SetLoadingStatus(loadingStatus)
            }
            actionChannel.tryEmit(event)
        }
    }

    /**
     * Works like loadTracks, but always schedules delayed progress and emits no Retry or
     * connection pre-check.
     */
    private fun loadCategories(
        category: TrackCategory?,
        query: String,
        trackLoader: TrackRepository
    ) {
        cancelDownload()
        tracksJob?.cancel()

        tracksJob = viewModelScope.launch {
            val progressJob = showDelayedProgress(this)
            val loadingStatus = withContext(Dispatchers.Default) {
                loadCategoryInternal(
                    loader = trackLoader,
                    trackCategory = category,
                    query = query,
                )
            }
            progressJob.cancel()
            val event =
                if (loadingStatus is LoadingStatus.Error && loadingStatus.error is TrackLoadingException.ConnectionError) {
                    MusicLibraryEvent.Close
                } else {
                    MusicLibraryEvent.SetLoadingStatus(loadingStatus)
                }
            actionChannel.tryEmit(event)
        }
    }

    /**
     * Launched in the load's own coroutine, so cancelling tracksJob cancels it too. After 300 ms
     * it emits InProgress and keeps the isRetry flag the posted state already has, or false when
     * that state is not in progress.
     */
    private fun showDelayedProgress(scope: CoroutineScope): Job {
        return scope.launch {
            withContext(Dispatchers.Default) {
                delay(PROGRESS_SHOW_DELAY_MS)
            }
            val isRetry = when (val loadingStatus = currentState.value?.loadingStatus) {
                is LoadingStatus.InProgress -> loadingStatus.isRetry
                else -> false
            }

            actionChannel.tryEmit(
                MusicLibraryEvent.SetLoadingStatus(
                    LoadingStatus.InProgress(
                        isRetry = isRetry
                    )
                )
            )
        }
    }

    /**
     * Loads every track type in descending order. A failure becomes Error with the loader's
     * exception. Loaded tracks become items that are not playing or downloading; the reducer marks
     * the selected one later.
     */
    private suspend fun loadTracksInternal(
        loader: TrackRepository,
        trackCategory: TrackCategory? = null,
        query: String,
        offset: Int,
        limit: Int
    ): LoadingStatus {
        val result = loader.loadTracks(
            category = trackCategory,
            trackType = TrackType.ALL,
            sortOrder = SortOrder.DESC,
            searchQuery = query,
            offset = offset,
            limit = limit,
        )
        return when (result) {
            is LoadResult.Failure -> {
                LoadingStatus.Error(result.exception)
            }

            is LoadResult.Data -> {
                val tracks = result.data.map {
                    BrowserItem.TrackItem(
                        durationTrackData = it,
                        isPlaying = false,
                        isDownloading = false
                    )
                }
                // An empty result is reported as an error: EmptyLibrary when there was no query
                // and TracksNotFound when there was one. For example, a search for "xyz" that
                // finds nothing yields TracksNotFound.
                if (tracks.isNotEmpty()) {
                    LoadingStatus.Success(tracks)
                } else {
                    LoadingStatus.Error(
                        when {
                            query.isEmpty() -> TrackLoadingException.EmptyLibrary()
                            else -> TrackLoadingException.TracksNotFound()
                        }
                    )
                }
            }
        }
    }

    /**
     * Passes the category as channelGroup with no sort order. Empty results become EmptyCategory
     * with no query and CategoriesNotFound with one.
     */
    private suspend fun loadCategoryInternal(
        loader: TrackRepository,
        trackCategory: TrackCategory? = null,
        query: String,
    ): LoadingStatus {
        val result = loader.loadCategories(
            channelGroup = trackCategory,
            sortOrder = SortOrder.NONE,
            searchQuery = query
        )
        return when (result) {
            is LoadResult.Failure -> {
                LoadingStatus.Error(result.exception)
            }

            is LoadResult.Data -> {
                val categories = result.data.map {
                    BrowserItem.CategoryItem(
                        trackCategory = it,
                    )
                }
                if (categories.isNotEmpty()) {
                    LoadingStatus.Success(categories)
                } else {
                    LoadingStatus.Error(
                        when {
                            query.isEmpty() -> TrackLoadingException.EmptyCategory()
                            else -> TrackLoadingException.CategoriesNotFound()
                        }
                    )
                }
            }
        }
    }

    /**
     * Delegates to the mapping function using the track URI loader and uses the category title as
     * the path. Success emits FinishDownloadingTrack with the returned track. A connection error
     * emits Close, and any other error replaces the list with an Error status.
     */
    private suspend fun downloadTrackInternal(
        data: DurationTrackData,
        trackName: String
    ) {
        music.library.mapping.downloadTrackInternal(
            trackUriLoader = sdkDownloadManager,
            track = data,
            path = trackName,
            onSuccess = { loadedByUri ->
                actionChannel.tryEmit(MusicLibraryEvent.FinishDownloadingTrack(loadedByUri))
            },
            onError = { error: TrackLoadingException ->
                actionChannel.tryEmit(
                    when (error) {
                        is TrackLoadingException.ConnectionError -> {
                            MusicLibraryEvent.Close
                        }

                        else -> {
                            MusicLibraryEvent.SetLoadingStatus(LoadingStatus.Error(error))
                        }
                    }
                )
            }
        )
    }

    /**
     * Rewrites the top state's list through block only when its status is Success or
     * SuccessLoadMore, and keeps the same variant. Any other status is left unchanged. The stack
     * must not be empty, because peek throws EmptyStackException on an empty Stack.
     */
    private fun updateCurrentList(
        stack: Stack<GarneRexState>,
        block: (List<BrowserItem>) -> List<BrowserItem>
    ) {
        val currentState = stack.peek()

        val loadingStatus = when (currentState.loadingStatus) {
            is LoadingStatus.Success -> {
                val list = block(currentState.loadingStatus.trackList)
                LoadingStatus.Success(trackList = list)
            }

            is LoadingStatus.SuccessLoadMore -> {
                val list = block(currentState.loadingStatus.trackList)
                LoadingStatus.SuccessLoadMore(list)
            }

            else -> {
                currentState.loadingStatus
            }
        }
        val currentListState = currentState.copy(
            loadingStatus = loadingStatus
        )
        stack.pop()
        stack.push(currentListState)
    }

    /**
     * Sets isPlaying true only on track items whose id equals the selected track's id. Category
     * items pass through unchanged.
     */
    private fun markSelectedTrack(
        trackList: List<BrowserItem>,
        selectedTrack: DurationTrackData?
    ): List<BrowserItem> {
        return trackList.map {
            if (it is BrowserItem.TrackItem) {
                val isPlaying = it.durationTrackData.id == selectedTrack?.id
                it.copy(isPlaying = isPlaying)
            } else {
                it
            }
        }
    }

    /**
     * Works in two phases. First the event triggers side effects (loads, player calls, posted
     * LiveData events) and is turned into an optional BrowserAction. Then that action rewrites the
     * stack. The same stack instance is returned.
     */
    private suspend fun reduce(
        stack: Stack<GarneRexState>,
        event: MusicLibraryEvent
    ): Stack<GarneRexState> {
        // Once Close has popped the last state, every later event is ignored and currentState
        // stays null.
        if (stack.empty()) {
            return stack
        }
        // Every event is recorded, including those the reducer emits itself, before SelectAll
        // could inspect the history.
        actionHistory.add(event)
        // The top state as it was before this event, used for search queries and the current
        // selection.
        val lastOpenItem = stack.peek()
        val action: BrowserAction? = when (event) {
            MusicLibraryEvent.Refresh -> {
                loadInitialContent()
                null
            }

            MusicLibraryEvent.Back -> {
                // Reloads the local list with an empty query. The Retry action below puts an Empty
                // content state on top for it.
                loadTracks(
                    query = "",
                    trackLoader = localTrackLoader
                )
                BrowserAction.Retry
            }

            MusicLibraryEvent.Dismiss -> {
                loadingEvent.postValue(ConsumableEvent(true))
                null
            }

            is MusicLibraryEvent.OpenCategory -> {
                // isCategory() chooses between loading subcategories and loading that category's
                // tracks. Both use the search query of the screen being left.
                val category = event.data.trackCategory
                if (category.isCategory()) {
                    loadCategories(
                        category = category,
                        query = lastOpenItem.searchQuery,
                        trackLoader = remoteTrackLoader
                    )
                } else {
                    loadTracks(
                        query = lastOpenItem.searchQuery,
                        trackLoader = remoteTrackLoader,
                        category = category
                    )
                }
                BrowserAction.OpenCategory(
                    data = event.data,
                    replaceExisting = event.replaceExisting
                )
            }

            MusicLibraryEvent.Retry -> {
                // Emitted by loadTracks before each first-page load, so a new list never starts
                // with a preview playing or selected.
                audioPlayer.pause()
                audioPlayer.reset(false)
                BrowserAction.SetSelectedTrack(null)
            }

            MusicLibraryEvent.Close -> {
                // The player is stopped and the error event is posted only when a preview was
                // selected. The top status always becomes ConnectionError.
                if (lastOpenItem.selectedTrack != null) {
                    audioPlayer.pause()
                    audioPlayer.reset(false)
                    connectionErrorEvent.postValue(ConsumableEvent(true))
                }
                BrowserAction.SetLoadingStatus(
                    LoadingStatus.Error(TrackLoadingException.ConnectionError())
                )
            }

            MusicLibraryEvent.Expand -> {
                // Stops playback and any download, then the Close action pops the top screen.
                audioPlayer.pause()
                cancelDownload()
                BrowserAction.Close
            }

            MusicLibraryEvent.Collapse -> {
                // The category comes from the posted state. The offset is the length of the list
                // on top, so a list of 20 tracks requests items from offset 20 onward. This event
                // must only arrive while the top status is Success, otherwise the cast throws.
                val currentTracks = currentState.value
                val category = (currentTracks?.contentData as? ContentData.Tracks)?.category
                val currentList = lastOpenItem.loadingStatus as LoadingStatus.Success

                loadTracks(
                    query = currentTracks?.searchQuery.orEmpty(),
                    trackLoader = remoteTrackLoader,
                    category = category,
                    offset = currentList.trackList.size
                )
                BrowserAction.LoadMoreTracks(
                    category = category,
                    status = currentList
                )
            }

            is MusicLibraryEvent.PerformSearch -> {
                // The load waits for the debounce, but the query is stored on the top state
                // immediately.
                searchQuery.tryEmit(event.query)
                BrowserAction.PerformSearch(query = event.query)
            }

            is MusicLibraryEvent.SetLoadingStatus -> {
                BrowserAction.SetLoadingStatus(event.status)
            }

            is MusicLibraryEvent.TogglePlayback -> {
                val track: DurationTrackData?
                if (lastOpenItem.selectedTrack == event.track) {
                    audioPlayer.pause()
                    track = null
                    audioPlayer.reset(false)
                } else {
                    audioPlayer.setVideoSource(event.track.uri)
                    audioPlayer.setFade(true, 0L)
                    track = event.track
                }
                BrowserAction.SetSelectedTrack(track)
            }

            MusicLibraryEvent.Reset -> {
                audioPlayer.pause()
                null
            }

            MusicLibraryEvent.LoadMore -> {
                // Resumes the fade from the last posted position, or from 0 if none was posted.
                audioPlayer.setFade(
                    true,
                    playbackPosition.value ?: 0L
                )
                null
            }

            is MusicLibraryEvent.StartDownloadingTrack -> {
                Log.d(TAG, "Download track = ${event.track.uri}")
                // Cancels any earlier download, so only the latest one can report back.
                cancelDownload()
                downloadJob = viewModelScope.launch {
                    downloadTrackInternal(
                        data = event.track,
                        trackName = event.categoryTitle
                    )
                }
                BrowserAction.StartDownloadingTrack(event.track)
            }

            is MusicLibraryEvent.FinishDownloadingTrack -> {
                // The download's job is finishing by now; this mainly clears the reference.
                cancelDownload()
                BrowserAction.FinishDownloadingTrack(event.track)
            }

            MusicLibraryEvent.ClearSearch -> {
                // Only the local list is reloaded, using the search query it already holds.
                if (lastOpenItem.contentData is ContentData.Empty) {
                    loadTracks(
                        query = lastOpenItem.searchQuery,
                        trackLoader = localTrackLoader
                    )
                }
                null
            }

            MusicLibraryEvent.SelectAll -> {
                // Picks the newest Refresh, OpenCategory or StartDownloadingTrack in the history,
                // falling back to Refresh.
                val reloadItem = actionHistory.lastOrNull {
                    listOf(
                        MusicLibraryEvent.Refresh::class,
                        MusicLibraryEvent.OpenCategory::class,
                        MusicLibraryEvent.StartDownloadingTrack::class
                    ).contains(it::class)
                } ?: MusicLibraryEvent.Refresh


                // Drops that event and everything after it, then re-emits it so it is replayed and
                // recorded again. For example, the history [Refresh, OpenCategory(A),
                // PerformSearch, SetLoadingStatus, SelectAll] gives i = 1 and n = 4 - 1 + 1 = 4,
                // leaving [Refresh]. With no match, i = -1 and n is capped at the size, so the
                // whole history is cleared.
                val i = actionHistory.indexOfLast { it == reloadItem }
                val n = (actionHistory.lastIndex - i + 1).coerceAtMost(actionHistory.size)
                repeat(n) {
                    actionHistory.removeLast()
                }
                actionChannel.tryEmit(reloadItem)
                BrowserAction.RetryLastOperation(reloadItem)
            }

            MusicLibraryEvent.Reload -> {
                // The local list is never repeated this way.
                if (lastOpenItem.contentData != ContentData.Empty) {
                    actionChannel.tryEmit(MusicLibraryEvent.SelectAll)
                }
                null
            }

            MusicLibraryEvent.ShowPopular -> {
                audioTrackHolder.setTrack(null)
                null
            }
        }

        if (action != null) {
            when (action) {
                is BrowserAction.Close -> {
                    // Pops the top screen. If a parent remains and has a category, it is reopened
                    // with replaceExisting, which reloads it and replaces it with a fresh
                    // in-progress state. A root parent with a null category is kept as is, and an
                    // empty stack reopens nothing.
                    stack.pop()
                    if (!stack.isEmpty()) {
                        val category = when (val contentData = stack.peek().contentData) {
                            is ContentData.Categories -> {
                                contentData.category
                            }
                            is ContentData.Tracks -> {
                                contentData.category
                            }
                            else -> {
                                null
                            }
                        } ?: return stack
                        actionChannel.tryEmit(
                            MusicLibraryEvent.OpenCategory(
                                data = BrowserItem.CategoryItem(category),
                                replaceExisting = true
                            )
                        )
                    }
                }
                is BrowserAction.OpenCategory -> {
                    val clickedCategory = action.data.trackCategory
                    val contentData = if (clickedCategory.isCategory()) {
                        ContentData.Categories(clickedCategory)
                    } else {
                        ContentData.Tracks(clickedCategory)
                    }

                    var selectedItem: BrowserItem? = null
                    // Carries the retry flag over, so a retried OpenCategory is still shown as a
                    // retry.
                    val isRetry = when (val loadingStatus = stack.peek().loadingStatus) {
                        is LoadingStatus.InProgress -> {
                            loadingStatus.isRetry
                        }
                        else -> {
                            false
                        }
                    }
                    // When replacing, the popped screen's lastChosenItem moves to the new state.
                    // Otherwise the clicked category is stored on the current top, so that screen
                    // remembers what was opened from it.
                    if (action.replaceExisting && !stack.isEmpty()) {
                        selectedItem = stack.pop().lastChosenItem
                    } else { // save opened category
                        val currentItemState = stack.peek()
                        val stackItem = currentItemState.copy(
                            lastChosenItem = BrowserItem.CategoryItem(clickedCategory)
                        )
                        stack.pop()
                        stack.push(stackItem)
                    }

                    // The new screen starts in progress with an empty query and no selection; the
                    // load started earlier reports into it.
                    val newState = GarneRexState(
                        loadingStatus = LoadingStatus.InProgress(
                            isRetry = isRetry,
                        ),
                        contentData = contentData,
                        searchQuery = "",
                        selectedTrack = null,
                        downloadedTrack = null,
                        lastChosenItem = selectedItem
                    )
                    stack.push(newState)
                }

                is BrowserAction.SetLoadingStatus -> {
                    val currentState = stack.peek()
                    // A fresh Success list is re-marked with the current selection, so a playing
                    // preview stays highlighted after a reload. Every other status is stored
                    // unchanged.
                    val loadingStatus = when (action.status) {
                        is LoadingStatus.Success -> {
                            val list = markSelectedTrack(
                                action.status.trackList,
                                currentState.selectedTrack
                            )
                            LoadingStatus.Success(list)
                        }
                        else -> {
                            action.status
                        }
                    }

                    val newState = currentState.copy(
                        loadingStatus = loadingStatus,
                    )
                    stack.pop()
                    stack.push(newState)
                }

                is BrowserAction.Retry -> {
                    // Produced only by Back. In LOCAL config the Empty state replaces the top;
                    // otherwise it is pushed on top of it.
                    val emptyState = GarneRexState(
                        loadingStatus = LoadingStatus.Success(
                            emptyList()
                        ),
                        contentData = ContentData.Empty,
                        searchQuery = "",
                        selectedTrack = null,
                        downloadedTrack = null,
                        lastChosenItem = null
                    )
                    if (garneRexConfig == GarneRexConfig.LOCAL) {
                        stack.pop()
                    }
                    stack.push(emptyState)
                }

                is BrowserAction.SetSelectedTrack -> {
                    val currentState = stack.peek()

                    val selectedTrack = action.track
                    val loadingStatus = when (currentState.loadingStatus) {
                        is LoadingStatus.Success -> {
                            val list = markSelectedTrack(
                                currentState.loadingStatus.trackList,
                                selectedTrack
                            )
                            LoadingStatus.Success(list)
                        }

                        is LoadingStatus.SuccessLoadMore -> {
                            val list = markSelectedTrack(
                                currentState.loadingStatus.trackList,
                                selectedTrack
                            )
                            LoadingStatus.SuccessLoadMore(list)
                        }

                        else -> {
                            currentState.loadingStatus
                        }
                    }
                    // A new selection becomes the chosen item. Clearing a selection keeps the
                    // previous chosen item. With no selection before or after, the chosen item is
                    // null.
                    val lastChosenItem = when {
                        selectedTrack != null -> {
                            BrowserItem.TrackItem(
                                durationTrackData = selectedTrack,
                                isPlaying = true,
                                isDownloading = true
                            )
                        }
                        currentState.selectedTrack != null -> {
                            currentState.lastChosenItem
                        }
                        else -> {
                            null
                        }
                    }
                    val newState = currentState.copy(
                        loadingStatus = loadingStatus,
                        selectedTrack = selectedTrack,
                        lastChosenItem = lastChosenItem
                    )

                    stack.pop()
                    stack.push(newState)
                }

                is BrowserAction.StartDownloadingTrack -> {
                    val selectedTrack = action.track
                    // Flags only the matching track as downloading. filterIsInstance also drops
                    // any category items from the list.
                    updateCurrentList(stack) { list ->
                        list
                            .filterIsInstance<BrowserItem.TrackItem>()
                            .map {
                                val isDownloading =
                                    it.durationTrackData.id == selectedTrack.id
                                it.copy(isDownloading = isDownloading)
                            }
                    }
                }

                is BrowserAction.FinishDownloadingTrack -> {
                    val currentState = stack.peek()
                    val downloadedTrack = action.track
                    val newState = currentState.copy(
                        downloadedTrack = if (downloadedTrack.source == TrackSource.LOCAL) {
                            downloadedTrack
                        } else {
                            null
                        }
                    )
                    stack.pop()
                    stack.push(newState)
                    // Clears every downloading flag, again keeping only track items.
                    updateCurrentList(stack) { list ->
                        list
                            .filterIsInstance<BrowserItem.TrackItem>()
                            .map {
                                it.copy(isDownloading = false)
                            }
                    }
                }

                is BrowserAction.RetryLastOperation -> {
                    // Marking the top as a retry lets showDelayedProgress and OpenCategory keep
                    // the flag while the repeated operation runs.
                    if (!stack.isEmpty()) {
                        val currentListState = stack.peek()
                        val lastOpenState = currentListState.copy(
                            loadingStatus = LoadingStatus.InProgress(isRetry = true)
                        )
                        stack.pop()
                        stack.push(lastOpenState)
                    }
                }

                is BrowserAction.LoadMoreTracks -> {
                    val currentState = stack.peek()
                    // keep previous tracks
                    val list = (action.status as? LoadingStatus.Success)?.trackList.orEmpty()
                    val newState = GarneRexState(
                        loadingStatus = LoadingStatus.SuccessLoadMore(list),
                        contentData = ContentData.Tracks(action.category),
                        searchQuery = "",
                        selectedTrack = currentState.selectedTrack,
                        downloadedTrack = currentState.downloadedTrack,
                        lastChosenItem = list.lastOrNull()
                    )
                    stack.pop()
                    stack.push(newState)
                }

                is BrowserAction.PerformSearch -> {
                    // Changes only the stored query; the debounced collector performs the reload.
                    val currentState = stack.peek()
                    val newState = currentState.copy(
                        searchQuery = action.query
                    )
                    stack.pop()
                    stack.push(newState)
                }
            }
        }
        return stack
    }

}
