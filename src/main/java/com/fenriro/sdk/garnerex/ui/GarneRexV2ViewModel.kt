/*
 * Backs an audio browser screen that loads main content, track pages, searches, playlists, artists
 * and tags from the music repository on the Default dispatcher, then publishes the results to live
 * data on the main coroutine context. Every load reports progress through setLoadState and sends
 * failures to handleLoadingError. Track lists live in two places, the inherited tracks and
 * mainTracks, and every playback or selection change is applied to both by matching source ids.
 * Playback calls the audio player only after the validation, processing and connectivity checks
 * pass. Results take effect in the order the coroutines finish.
 */
package com.fenriro.sdk.garnerex.ui

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.garnerex.data.PaginationParams
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.AudioContentCategory
import com.fenriro.sdk.garnerex.domain.AudioContentItem.CategoryItem
import com.fenriro.sdk.garnerex.domain.AudioContentItem.TrackItem
import com.fenriro.sdk.garnerex.domain.LoadResult
import com.fenriro.sdk.garnerex.domain.clearLoading
import com.fenriro.sdk.garnerex.domain.clearPlayback
import com.fenriro.sdk.garnerex.domain.toCategoryItems
import com.fenriro.sdk.garnerex.domain.toTrackItems
import com.fenriro.sdk.garnerex.ui.musiclibrary.TrackListAdapter
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.data.TrackDataValidationResult
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLogHolder
import unnamed.AudioBrowserContentProvider
import unnamed.AudioDataSource
import unnamed.AudioPermissionChecker
import unnamed.ColorPalette
import unnamed.ContentLiveData
import unnamed.DraftsContentProvider
import unnamed.DurationFormatter
import unnamed.Event
import unnamed.ImageSource2
import unnamed.MusicRepository

/**
 * The repository, player, connectivity and extractor objects go to the base view model, which
 * exposes them as musicRepository, audioPlayer and isConnected. The data source, permission
 * checker and fragment provider stay here; checkPermissions reads the fragment provider.
 */
internal class GarneRexV2ViewModel(
    musicRepository: MusicRepository,
    audioPlayer: ColorPalette,
    connectionObserver: DurationFormatter,
    soundDataExtractor: ImageSource2,
    private val dataSource: AudioDataSource,
    private val permissionChecker: AudioPermissionChecker,
    private val fragmentProvider: DraftsContentProvider<TrackData, Fragment>
) : BaseGarneRexViewModel(
    musicRepository,
    soundDataExtractor,
    audioPlayer,
    connectionObserver
) {

    /**
     * Holds the main page tracks and is written only through notifyMainPageTracksChanged, which
     * skips the update when the list is unchanged.
     */
    val mainTracks = ContentLiveData<List<TrackItem>>()
    val artistItems = ContentLiveData<List<CategoryItem>>()
    val playlistItems = ContentLiveData<List<CategoryItem>>()
    /**
     * Shared by playlists, artists and tags, so whichever of those loads completes last sets its
     * contents.
     */
    private val secondaryItems = ContentLiveData<List<CategoryItem>>()

    private var loadJob: Job? = null
    private var pagination: PaginationParams? = null
    /**
     * wasPlaying and playbackPosition are written by savePlaybackState, and resetPlayback clears
     * wasPlaying.
     */
    private var wasPlaying: Boolean = false
    private var playbackPosition: Long = 0L
    private var currentTracks = emptyList<TrackItem>()
    private var searchQuery: String = ""

    private val trackListener = TrackActionsListener()

    /**
     * Starts only when checkPermissions passes; otherwise it logs a warning and returns without
     * recording an action.
     */
    fun loadMain() {
        if (!checkPermissions()) {
            Log.w(TAG, "Cannot load main content: forbidden!", null)
            AppLogHolder.logger?.log(TAG, "Cannot load main content: forbidden!")
            return
        }

        Log.d(TAG, "Load main")
        AppLogHolder.logger?.log(TAG, "Load main")
        actionHistory.add(AudioContentAction.OpenMain)

        viewModelScope.launch {
            // The first state shown depends on cached main tracks: none gives Loading, tracks
            // while the repository is still loading give LoadingMore, and tracks with no load
            // running give Loaded.
            setLoadState(if (getMainTracks().isNotEmpty()) {
                if (musicRepository.isLoading()) LoadState.LoadingMore else LoadState.Loaded
            } else LoadState.Loading, false)

            val result = loadMainContentAsync().await()
            if (result.error == null) {
                val loadedTracks = result.mainTracks
                notifyMainPageTracksChanged(loadedTracks.toTrackItems())
                playlistItems.value = result.playlists.toCategoryItems()
                artistItems.value = result.artists.toCategoryItems()

                // Empty is chosen only when all four result lists are empty, so one artist alone
                // is enough to give Loaded.
                val isEmpty = loadedTracks.isEmpty() &&
                        result.playlists.isEmpty() &&
                        result.secondaryItems.isEmpty() &&
                        result.artists.isEmpty()
                setLoadState(if (isEmpty) LoadState.Empty else LoadState.Loaded, false)
            } else {
                handleLoadingError(result.error)
            }
        }
    }

    private fun loadMainContentAsync() = viewModelScope.async(Dispatchers.Default) {
        musicRepository.loadMainContent()
    }

    /**
     * When forceRemote is true the new page replaces the current tracks; otherwise it is appended
     * to them. The repository turns forceRemote into the page number.
     */
    fun loadTracks(
        forceRemote: Boolean,
        selectedCategory: AudioContentCategory?,
        selectedTag: String?
    ) {
        val message = "Load tracks: category = $selectedCategory, tag = $selectedTag, first = $forceRemote"
        Log.d(TAG, message)
        AppLogHolder.logger?.log(TAG, message)

        val pageNumber = musicRepository.pageFor(forceRemote)

        // LoadingMore is shown only when tracks already holds at least one item; a null or empty
        // list gives Loading.
        setLoadState(if (tracks.value?.isNotEmpty() == true) LoadState.LoadingMore else LoadState.Loading, false)

        if (selectedCategory != null) {
            loadJob = viewModelScope.launch {
                val result = loadTracksByCategoryAsync(selectedCategory, selectedTag, pageNumber).await()
                if (result is LoadResult.Success) {
                    val items = ArrayList<TrackItem>()
                    if (!forceRemote) {
                        tracks.value?.let { items.addAll(it) }
                    }
                    items.addAll(result.data.toTrackItems())
                    tracks.value = items
                    setLoadState(LoadState.Loaded, true)
                } else {
                    handleLoadingError(result as? LoadResult.Failure)
                }
            }
        } else {
            loadJob = viewModelScope.launch {
                // Without a category, trending tracks are loaded instead, with a count of 8 passed
                // to the repository.
                val result = loadTrendingTracksAsync(pageNumber, 8).await()
                if (result is LoadResult.Success) {
                    val items = ArrayList<TrackItem>()
                    if (!forceRemote) {
                        tracks.value?.let { items.addAll(it) }
                    }
                    items.addAll(result.data.toTrackItems())
                    tracks.value = items
                    setLoadState(LoadState.Loaded, true)
                } else {
                    handleLoadingError(result as? LoadResult.Failure)
                }
            }
        }
    }

    private suspend fun loadTracksByCategoryAsync(
        category: AudioContentCategory,
        tag: String?,
        page: Int
    ) = viewModelScope.async(Dispatchers.Default) {
        musicRepository.loadTracks(category, tag, page)
    }

    private suspend fun loadTrendingTracksAsync(page: Int, count: Int) = viewModelScope.async(Dispatchers.Default) {
        musicRepository.loadTrendingTracks(page, count)
    }

    /**
     * A success replaces secondaryItems with the playlist categories; a failure goes through
     * handleLoadingError.
     */
    fun loadAllPlaylists() {
        viewModelScope.launch {
            val result = loadPlaylistsAsync().await()
            if (result is LoadResult.Success) {
                secondaryItems.value = result.data.toCategoryItems()
            } else {
                handleLoadingError(result as? LoadResult.Failure)
            }
        }
    }

    private suspend fun loadPlaylistsAsync() = viewModelScope.async(Dispatchers.Default) {
        musicRepository.loadPlaylists(500)
    }

    fun loadAllArtists() {
        viewModelScope.launch {
            val result = loadArtistsAsync().await()
            if (result is LoadResult.Success) {
                secondaryItems.value = result.data.toCategoryItems()
            } else {
                handleLoadingError(result as? LoadResult.Failure)
            }
        }
    }

    private suspend fun loadArtistsAsync() = viewModelScope.async(Dispatchers.Default) {
        musicRepository.loadArtists()
    }

    fun loadTags(tag: String) {
        viewModelScope.launch {
            val result = loadTagsInternal(tag)
            if (result is LoadResult.Success) {
                secondaryItems.value = result.data.toCategoryItems()
            } else {
                handleLoadingError(result as? LoadResult.Failure)
            }
        }
    }

    private suspend fun loadTagsInternal(tag: String) = withContext(Dispatchers.Default) {
        musicRepository.loadTags(tag)
    }

    /**
     * Waits 300 ms inside the view model scope before switching to the LoadMore state, so any
     * state set during that delay is overwritten.
     */
    fun setupLoadMoreButton() {
        viewModelScope.launch {
            delay(300L)
            setLoadState(LoadState.LoadMore, false)
        }
    }

    /**
     * An empty query clears tracks and starts no job. A non-empty query loads the page number the
     * repository derives from forceRemote.
     */
    fun searchTracks(query: String, forceRemote: Boolean) {
        searchQuery = query
        if (query.isNotEmpty()) {
            loadJob = viewModelScope.launch {
                val pageNumber = musicRepository.pageFor(forceRemote)
                val loadState = when (pageNumber) {
                    // Page 1 starts a new search: it clears the repository pagination and empties
                    // tracks, so the results that follow are not appended to an earlier query's
                    // list.
                    1 -> {
                        musicRepository.pagination = null
                        tracks.value = emptyList()
                        LoadState.Loading
                    }

                    else -> {
                        LoadState.LoadingMore
                    }
                }
                setLoadState(loadState, false)

                val result = searchTracksInternal(query, pageNumber)
                // Loaded is set before the result is checked, so a failure still leaves this state
                // until handleLoadingError replaces it.
                setLoadState(LoadState.Loaded, true)
                if (result is LoadResult.Success) {
                    val items = ArrayList<TrackItem>()
                    tracks.value?.let { items.addAll(it) }
                    items.addAll(result.data.toTrackItems())
                    tracks.value = items
                } else {
                    handleLoadingError(result as? LoadResult.Failure)
                }
            }
        } else {
            tracks.value = emptyList()
        }
    }

    private suspend fun searchTracksInternal(query: String, page: Int) = withContext(Dispatchers.Default) {
        musicRepository.searchTracks(page, query)
    }

    /**
     * Sets the list only when it differs from the current value (compared with equals). It is set
     * at once, so the next call already maps this list.
     */
    private fun notifyMainPageTracksChanged(tracks: List<TrackItem>) {
        if (getMainTracks() != tracks) {
            mainTracks.value = tracks
        }
    }

    private fun getMainTracks(): List<TrackItem> = mainTracks.value ?: emptyList()

    fun openCategory(category: AudioContentCategory) {
        postAction(AudioContentAction.OpenTracks(category))
    }

    /**
     * The result is (license allows && repository permission) || forced. For example, a license
     * without either flag and permission granted gives false unless the provider is an
     * AudioBrowserContentProvider with isForced set.
     */
    private fun checkPermissions(): Boolean {
        val isLicenseAllowed = FenriroLicenseManager.getLicense().let {
            it.supportsGarneRex || it.isIpProtectionEnabled
        }
        val isUserAllowed = musicRepository.hasPermission()
        val isUserForced = (fragmentProvider as? AudioBrowserContentProvider)?.isForced ?: false
        val message = "Check Audio Browser V2 permissions: v2 allowed = $isLicenseAllowed, manager allowed = $isUserAllowed"
        Log.d(TAG, message)
        AppLogHolder.logger?.log(TAG, message)
        return isLicenseAllowed && isUserAllowed || isUserForced
    }

    /**
     * When connected, only a playing track is acted on: it is marked selected by source id in both
     * lists and then passed to trackStatus. When offline, playback pauses, a DownloadTrack action
     * is recorded and the loading flag is raised.
     */
    fun selectTrack(data: TrackItem) {
        if (isConnected) {
            if (isProcessingTrack) return
            if (data.isPlaying) {
                tracks.value =
                    tracks.value?.map {
                        it.copy(isSelected = it.source.id == data.source.id)
                    }
                notifyMainPageTracksChanged(
                    getMainTracks().map {
                        it.copy(isSelected = it.source.id == data.source.id)
                    }
                )
                trackStatus(data)
            }
        } else {
            audioPlayer.pause()
            actionHistory.add(AudioContentAction.DownloadTrack)
            setLoading(true)
        }
    }

    /**
     * Tracks whose validation result is BROKEN_FILE or UNSUPPORTED_FORMAT only post an action and
     * never reach the player.
     */
    fun togglePlayback(data: TrackItem) {
        val audioSource = data.source
        when (audioSource.validationResult) {
            TrackDataValidationResult.BROKEN_FILE,
            TrackDataValidationResult.UNSUPPORTED_FORMAT -> {
                postAction(AudioContentAction.BrokenOrUnsupported(audioSource.validationResult))
                return
            }

            else -> {}
        }

        if (isProcessingTrack) return

        // Clears loading flags and cancels the base view model's jobs before a new playback
        // request is handled.
        resetLoadingState()

        // Looks up the selected track in tracks first and falls back to the main page list, so a
        // track shown only on the main page can still be selected.
        musicRepository.selectedTrack = tracks.value?.find { it.source.id == audioSource.id }
        if (musicRepository.selectedTrack == null) {
            musicRepository.selectedTrack = getMainTracks().find { it.source.id == audioSource.id }
        }
        when {
            // A playing track is stopped and its progress reset to 0. Otherwise, when connected,
            // the track's uri becomes the player source and playback seeks to 0. When offline,
            // playback pauses and a PlayTrack action is recorded.
            data.isPlaying -> {
                updatePlayingState(data)
                audioPlayer.pause()
                audioPlayer.setLooping(false)
                playbackProgress.postValue(0)
            }

            isConnected -> {
                updatePlayingState(data)
                audioPlayer.setSource(audioSource.uri)
                audioPlayer.seek(0, true)
            }

            else -> {
                audioPlayer.pause()
                actionHistory.add(AudioContentAction.PlayTrack)
                setLoading(true)
            }
        }
    }

    fun savePlaybackState() {
        musicRepository.selectedTrack?.let {
            wasPlaying = audioPlayer.isPlaying()
            // Progress is read as a percentage of the source duration. For example, a duration of
            // 200000 at progress 25 saves position 50000; a missing progress counts as 0.
            playbackPosition = (it.source.duration * (playbackProgress.value ?: 0) / 100).toLong()
        }
        audioPlayer.pause()
    }

    /**
     * A null failure is only logged. A connection error raises the loading flag; any other error
     * posts an Error action with code 0.
     */
    fun handleLoadingError(error: LoadResult.Failure?) {
        val message = "handleLoadingError = $error"
        Log.w(TAG, message, null)
        AppLogHolder.logger?.log(TAG, message)
        error?.let {
            setLoadState(LoadState.Loaded, false)
            resetPlayback()

            if (it.error is TrackLoadingException.ConnectionError) {
                setLoading(true)
            } else {
                actionEvents.value = Event(AudioContentAction.Error(0))
            }
        }
    }

    /**
     * Stop playback and clear the selected track
     */
    private fun resetPlayback() {
        // The tracks list has its playback flags cleared and the main list has its loading flags
        // cleared. The selected track is dropped so later playback calls start without one.
        audioPlayer.apply {
            pause()
            setLooping(false)
            tracks.value?.let {
                tracks.value = it.clearPlayback()
            }
            notifyMainPageTracksChanged(getMainTracks().clearLoading())
            musicRepository.selectedTrack = null
            wasPlaying = false
        }
    }

    /**
     * Loading flags are cleared only while the repository reports a load in progress. cancelJobs
     * runs in every case.
     */
    private fun resetLoadingState() {
        if (musicRepository.isLoading()) {
            tracks.value?.let {
                tracks.value = it.clearLoading()
            }
            notifyMainPageTracksChanged(getMainTracks().clearLoading())
        }
        cancelJobs()
    }

    /**
     * Stop active search process
     */
    private fun cancelSearch() {
        // Cancels the current load job and clears processing, so a later togglePlayback is not
        // stopped by its isProcessingTrack guard.
        loadJob?.cancel()
        resetLoadingState()
        isProcessingTrack = false
    }

    /**
     * Tapping a playing track turns every isPlaying flag off. Tapping another track sets isPlaying
     * only on the item whose source id matches; for example, a tap on track B while A plays leaves
     * only B flagged.
     */
    private fun updatePlayingState(data: TrackItem) {
        if (data.isPlaying) {
            tracks.value = tracks.value?.map { trackItem ->
                trackItem.copy(isPlaying = false)
            }
            notifyMainPageTracksChanged(
                getMainTracks().map { trackItem ->
                    trackItem.copy(isPlaying = false)
                }
            )
        } else {
            tracks.value = tracks.value?.map { trackItem ->
                trackItem.copy(isPlaying = trackItem.source.id == data.source.id)
            }
            notifyMainPageTracksChanged(
                getMainTracks().map { trackItem ->
                    trackItem.copy(isPlaying = trackItem.source.id == data.source.id)
                }
            )
        }
    }

    /**
     * Forwards adapter callbacks to this view model: Apply goes to selectTrack, and Play goes to
     * togglePlayback.
     */
    private inner class TrackActionsListener : TrackListAdapter.Listener {
        override fun onTrackClicked(data: TrackItem) {
            // do nothing
        }

        override fun onApplyClicked(data: TrackItem) {
            selectTrack(data)
        }

        override fun onPlayClicked(data: TrackItem) {
            // Cancels a running process first, because togglePlayback returns early while
            // isProcessingTrack is true.
            if (isProcessingTrack) {
                onCancelClicked(data)
            }
            togglePlayback(data)
        }

        override fun onCancelClicked(data: TrackItem) {
            // Stops the load, then clears playback flags in tracks and loading flags in the main
            // list.
            cancelSearch()
            tracks.value?.let {
                tracks.value = it.clearPlayback()
            }
            notifyMainPageTracksChanged(getMainTracks().clearLoading())
        }
    }

    private companion object {
        /**
         * Log tag used by both Logcat and AppLogHolder.
         */
        private const val TAG = "ABV2VM"
    }
}
