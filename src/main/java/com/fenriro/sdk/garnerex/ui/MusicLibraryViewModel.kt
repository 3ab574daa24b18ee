/*
 * Drives a music library screen. It loads featured data, categories and tracks through
 * MusicLibraryTrackLoader on Dispatchers.IO and publishes them as LiveData lists. It also keeps
 * one playing item and one downloading item in step, by id, across the tracks, secondaryTracks and
 * featured popular lists. Connection state from ConnectionMonitor is mirrored into isOnline, which
 * gates playback and downloads; offline attempts are pushed onto actionHistory and raise
 * connectionErrorVisible. The featured, category and per-category track loads share loadJob, so
 * starting one cancels the one before. One-shot outcomes go out through actions as ConsumableEvent
 * values, and the Parcelable MusicLibraryAction types also serve as navigation history entries.
 */
package com.fenriro.sdk.garnerex.ui

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import app.garnerex.state.ConnectionMonitor
import app.garnerex.state.LoadResult
import app.garnerex.state.TrackUriLoader
import app.media.effects.SoundDataSource
import app.media.util.DurationFormatter
import app.media.util.Playback
import app.media.util.TrackValidator
import app.ui.ext.ConsumableEvent

import garnerex.musiclibrary.model.MusicLibraryFeaturedData
import garnerex.musiclibrary.model.MusicLibraryItem
import garnerex.musiclibrary.model.MusicLibraryLoadResult

import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.CategoryType
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.domain.MusicLibraryCategory
import com.fenriro.sdk.garnerex.musicLibraryTrackLoader.MusicLibraryTrackLoader
import com.fenriro.sdk.core.domain.SoundRawData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlinx.parcelize.parcelableCreator
import music.library.mapping.downloadTrackInternal
import music.library.mapping.isConnected
import music.library.mapping.isEmptyResult

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class MusicLibraryViewModel(
    private val musicLibraryTrackLoader: MusicLibraryTrackLoader,
    val audioPlayer: Playback,
    private val musicDataExtractor: SoundDataSource,
    private val sdkDownloadManager: TrackUriLoader,
    private val connectionManager: ConnectionMonitor,
    internal val durationFormatter: DurationFormatter,
    internal val trackDataValidator: TrackValidator
) : ViewModel() {

    /**
     * Shared by loadFeaturedData, loadCategories and loadTracks. Each cancels it before launching,
     * so only the newest of these loads delivers a result. getAllTracks does not use it.
     */
    internal var loadJob: Job? = null
    /**
     * Points at the current download coroutine, or at the sound-extraction coroutine once the
     * success callback replaces it. clearSelection and a new downloadTrack cancel whichever it
     * holds.
     */
    private var downloadJob: Job? = null
    /**
     * Holds the connection-state collection started in init; it runs in viewModelScope and so ends
     * when the ViewModel is cleared.
     */
    private val collectJob: Job
    /**
     * Set by openCategory and reused by loadMoreTracks; while it is null, loadTracks does nothing.
     */
    private var currentCategory: MusicLibraryCategory? = null
    /**
     * The track whose progress PlaybackProgressListener reports. Reloads mark the item with this
     * id as playing, and playTrack sets it to null when a playing track is toggled off.
     */
    internal var selectedTrack: MusicLibraryItem.Track? = null

    /**
     * Set to true in the download success callback; while it is true, downloadTrack returns at
     * once when online.
     */
    internal var isDownloadPending: Boolean = false
    private var isPlaybackActive: Boolean = false
    private var lastPosition: Long = 0

    /**
     * Emits OpenTracks, ApplyTrack or MusicLibraryError, each wrapped in a new ConsumableEvent.
     */
    val actions: MutableLiveData<ConsumableEvent<MusicLibraryAction>> = MutableLiveData()
    /**
     * Navigation trail read through lastAction; download, play and load-more entries are
     * removed by removeTrackActionsFromHistory so the last entry can be a screen again.
     */
    internal val actionHistory = mutableListOf<MusicLibraryAction>()

    // Consumes Category items.
    val categories: MutableLiveData<List<MusicLibraryItem.Category>> = MutableLiveData()

    // Consumes Tracks items.
    val tracks: MutableLiveData<List<MusicLibraryItem.Track>> = MutableLiveData()


    /**
     * Home page data; its popularTracks carry the same isPlaying and isDownloading flags as tracks
     * and are updated by id alongside them.
     */
    val featured: MutableLiveData<MusicLibraryFeaturedData> = MutableLiveData()
    /**
     * Only re-mapped by the flag updates here, never filled; when it holds no list, each map
     * leaves it null.
     */
    val secondaryTracks: MutableLiveData<List<MusicLibraryItem.Track>> = MutableLiveData()


    // Loading state of the MusicLibrary features.
    val viewState: MutableLiveData<ViewState> = MutableLiveData()

    // UI related.
    val playbackProgress: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Shown for connection failures from loads and downloads and for offline play or download
     * attempts; removeTrackActionsFromHistory hides it.
     */
    val connectionErrorVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Starts true, so calls made before the first connection emission are treated as online.
     */
    internal var isOnline: Boolean = true

    init {
        // Start monitoring network changes.
        connectionManager.startListening()
        // Each emitted state overwrites isOnline, and launchIn ties the collection to
        // viewModelScope.
        collectJob = connectionManager.getConnectionState()
            .onEach {
                isOnline = it.isConnected()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Acts only on Error results. It posts Ready, stops playback through resetPlayback, then shows
     * the connection banner for ConnectionError or emits MusicLibraryError for any other cause. It
     * sets LiveData values directly, so it must run on the main thread, as the viewModelScope
     * callers do once withContext returns.
     */
    private fun reportLoadError(result: MusicLibraryLoadResult) {
        if (result is MusicLibraryLoadResult.Error) {
            viewState.postValue(ViewState.Ready)
            resetPlayback()
            if (result.error is TrackLoadingException.ConnectionError) {
                connectionErrorVisible.value = true
            } else {
                actions.value = ConsumableEvent(MusicLibraryAction.MusicLibraryError)
            }
        }
    }

    /**
     * Clears isDownloading in all three lists and cancels the download but leaves isPlaying alone.
     * playTrack calls it first, so starting playback abandons any running download.
     */
    internal fun clearSelection(){
        tracks.value = tracks.value?.map { it.copy(isDownloading = false) }
        secondaryTracks.value = secondaryTracks.value?.map { it.copy(isDownloading = false) }
        featured.value?.let {
            featured.value = it.copy(
                popularTracks = it.popularTracks.map { track ->
                    track.copy(isDownloading = false)
                }
            )
        }

        downloadJob?.cancel()
        downloadJob = null
    }

    internal fun removeTrackActionsFromHistory() {
        // A null value counts as visible here, so it is also set to false.
        if (connectionErrorVisible.value != false)
            connectionErrorVisible.value = false
        // Open entries are kept, so lastAction falls back to the screen that is showing.
        actionHistory.removeIf {
            it is MusicLibraryAction.TrackDowload
                    || it is MusicLibraryAction.TrackPlay
                    || it is MusicLibraryAction.LoadMoreTracks
        }
    }

    /**
     * Marks exactly one track as downloading, matched by id across the three lists. When offline,
     * nothing is fetched; the attempt is recorded so lastAction reports it, and the banner is
     * shown.
     */
    internal fun downloadTrack(data: MusicLibraryItem.Track) {
        if (isOnline) {
            if (isDownloadPending) return
            // Example: ids 5 and 7 with data id 7 give isDownloading false for 5 and true for 7; a
            // list that is null stays null.
            tracks.value = tracks.value?.map {
                it.copy(isDownloading = it.durationTrackData.id == data.durationTrackData.id)
            }

            secondaryTracks.value = secondaryTracks.value?.map {
                it.copy(isDownloading = it.durationTrackData.id == data.durationTrackData.id)
            }

            featured.value?.let {
                featured.value = it.copy(
                    popularTracks = it.popularTracks.map { track ->
                        track.copy(isDownloading = track.durationTrackData.id == data.durationTrackData.id)
                    }
                )
            }
            val track = data.durationTrackData
            Log.d("MusicLibraryViewModel", "Download track = ${track.uri}")
            // The earlier download is cancelled before the new one starts, so only one runs at a
            // time.
            downloadJob?.cancel()
            downloadJob = null
            downloadJob = viewModelScope.launch {
                // The first lambda receives updated track data and the second an exception.
                downloadTrackInternal(
                    sdkDownloadManager,
                    track,
                    null,
                    { updatedTrackData ->
                        isDownloadPending = true
                        // Extraction runs as its own coroutine and replaces downloadJob, so a
                        // later cancel stops this step. Its result reaches the UI as ApplyTrack
                        // through postValue.
                        downloadJob = viewModelScope.launch {
                            val soundRawData =
                                musicDataExtractor.loadSoundData(updatedTrackData.uri, true)
                            actions.postValue(
                                ConsumableEvent(
                                    MusicLibraryAction.ApplyTrack(
                                        updatedTrackData,
                                        soundRawData
                                    )
                                )
                            )
                        }
                    },
                    { exception ->
                        if (exception is TrackLoadingException.ConnectionError) {
                            // ConnectionError shows the banner instead of an error event, the same
                            // split reportLoadError makes.
                            connectionErrorVisible.value = true
                        } else {
                            actions.postValue(ConsumableEvent(MusicLibraryAction.MusicLibraryError))
                        }
                    }
                )
            }
        }
        else {
            // Offline: the player pauses and TrackDowload is recorded so lastAction reports the
            // attempt; no list flags change.
            audioPlayer.pause()
            actionHistory.add(MusicLibraryAction.TrackDowload)
            connectionErrorVisible.value = true
        }
    }

    internal fun openCategory(category: MusicLibraryCategory) {
        // Clearing first keeps the previous category's tracks from showing under the new one.
        tracks.value = emptyList()

        currentCategory = category
        // The same action is pushed to history and emitted, so lastAction names this category's
        // screen.
        MusicLibraryAction.OpenTracks(category).also { action ->
            actionHistory.add(action)
            actions.value = ConsumableEvent(action)
        }
    }

    /**
     * Stops the player, clears isPlaying and isDownloading everywhere, then drops selectedTrack so
     * progress reads 0. Unlike clearSelection, it does not cancel downloadJob.
     */
    internal fun resetPlayback() {
        audioPlayer.run {
            pause()
            reset(true)
        }

        tracks.value = tracks.value?.map {
            it.copy(
                isPlaying = false,
                isDownloading = false
            )
        }

        secondaryTracks.value = secondaryTracks.value?.map {
            it.copy(
                isPlaying = false,
                isDownloading = false
            )
        }

        featured.value?.let {
            featured.value = it.copy(
                popularTracks = it.popularTracks.map { track ->
                    track.copy(
                        isPlaying = false,
                        isDownloading = false
                    )
                }
            )
        }

        selectedTrack = null
        isPlaybackActive = false
    }

    /**
     * Toggles playback of data: a track whose isPlaying is true is stopped, and any other track is
     * started if online. With isFeatured the featured popular and secondary lists are updated,
     * otherwise only tracks.
     */
    internal fun playTrack(data: MusicLibraryItem.Track, isFeatured: Boolean) {

        clearSelection()

       // The stored item is looked up by id in the list the tap came from, so selectedTrack holds
       // the current copy; it is null if no id matches.
       val currTrack = if (isFeatured) {
            featured.value?.let { it ->
                it.popularTracks.find { it.durationTrackData.id == data.durationTrackData.id }
            }
            } else {
                tracks.value?.find { it.durationTrackData.id == data.durationTrackData.id }
            }

        // Toggling off clears the selection, so progress falls to 0.
        selectedTrack = if (data.isPlaying) null else currTrack

        // Because data.isPlaying is true here, the update helpers set every isPlaying to false.
        if (data.isPlaying) {
            if (isFeatured) {
                updateFeaturedTrackState(data)
                updateSecondaryTrackState(data)
            } else updateTrackListState(data)
            audioPlayer.run {
                pause()
                reset(true)
            }
        } else {
            if (isOnline) {
                if (isFeatured) {
                    updateFeaturedTrackState(data)
                    updateSecondaryTrackState(data)
                } else updateTrackListState(data)
                audioPlayer.run {
                    setVideoSource(data.durationTrackData.uri)
                    setFade(true, 0)
                }
            } else {
                // Offline: the player pauses, TrackPlay is recorded for lastAction and the banner
                // shows, while the list flags stay as they were.
                audioPlayer.pause()
                actionHistory.add(MusicLibraryAction.TrackPlay)
                connectionErrorVisible.value = true
            }

        }
    }

    /**
     * Same rule as the other two helpers: isPlaying is true only for the matching id, and only
     * when trackItem was not already playing. Example: tapping stopped track 7 marks 7 playing and
     * clears the rest, while tapping playing track 7 clears them all.
     */
    private fun updateFeaturedTrackState(trackItem: MusicLibraryItem.Track) {
        featured.value?.let {
            featured.value = it.copy(
                popularTracks = it.popularTracks.map { track ->
                    track.copy(
                        isPlaying = !trackItem.isPlaying && track.durationTrackData.id == trackItem.durationTrackData.id
                    )
                }
            )
        }
    }

    private fun updateSecondaryTrackState(trackItem: MusicLibraryItem.Track) {
        secondaryTracks.value = secondaryTracks.value?.map {
            it.copy(
                isPlaying = if (trackItem.isPlaying) false else
                    it.durationTrackData.id == trackItem.durationTrackData.id
            )
        }
    }

    /**
     * Only the tracks list changes for non-featured taps.
     */
    private fun updateTrackListState(trackItem: MusicLibraryItem.Track) {
        tracks.value = tracks.value?.map {
            it.copy(
                isPlaying = if (trackItem.isPlaying) false else
                    it.durationTrackData.id == trackItem.durationTrackData.id
            )
        }
    }

    /**
     * Records OpenFeatured, cancels any running load and fetches the home page on Dispatchers.IO.
     */
    internal fun loadFeaturedData() {
        MusicLibraryAction.OpenFeatured.also { actionHistory.add(it) }

        loadJob?.cancel()

        // Loading is shown when isEmptyResult reports the current featured data empty, and
        // LoadingMore when content is already on screen.
        val items = featured.value
        viewState.postValue(
            if (items.isEmptyResult()) ViewState.Loading
            else ViewState.LoadingMore
        )

        loadJob = viewModelScope.launch {
            val loadResult = withContext(Dispatchers.IO) {
                when (val result = musicLibraryTrackLoader.loadHomePage()) {
                    is LoadResult.Data -> {
                        // Read once so the reloaded item matching the selected track keeps
                        // isPlaying true; isDownloading starts false for every item.
                        val selectedId = selectedTrack?.durationTrackData?.id
                        val popularTracks = result.data.popularTracks
                            .map { MusicLibraryItem.Track(it, it.id == selectedId, false) }
                        val collections = result.data.collectionsList
                            .map { MusicLibraryItem.Category(it) }
                        val genres = result.data.genresList
                            .map { MusicLibraryItem.Category(it) }
                        val featuredData = MusicLibraryFeaturedData(
                            popularTracks = popularTracks,
                            collectionsList = collections,
                            genresList = genres
                        )

                        // Empty data becomes a TracksNotFound error, so the screen goes through
                        // reportLoadError.
                        if (!featuredData.isEmptyResult()) {
                            MusicLibraryLoadResult.SuccessLoadFeatured(featuredData)
                        } else {
                            MusicLibraryLoadResult.Error(TrackLoadingException.TracksNotFound())
                        }
                    }

                    is LoadResult.Failure -> {
                        MusicLibraryLoadResult.Error(result.exception)
                    }
                }
            }

            // Back on the main thread after withContext; an Error result goes to reportLoadError.
            when (loadResult) {
                is MusicLibraryLoadResult.SuccessLoadFeatured -> {
                    featured.postValue(loadResult.featuredData)
                    viewState.postValue(ViewState.Ready)
                }

                else -> {
                    reportLoadError(loadResult)
                }
            }
        }
    }

    /**
     * Null when the history is empty.
     */
    internal val lastAction: MusicLibraryAction? get() = actionHistory.lastOrNull()

    /**
     * Records LoadMoreTracks, shows LoadingMore, then reloads the current category.
     */
    internal fun loadMoreTracks() {
        MusicLibraryAction.LoadMoreTracks.also { actionHistory.add(it) }

        viewState.value = ViewState.LoadingMore

        // loadTracks runs only when tracks holds a list; the size itself is unused, and with no
        // current category loadTracks does nothing.
        tracks.value?.size?.also { loadTracks(currentCategory) }
    }

    /**
     * Picks the loader call for categoryType. The when is an exhaustive expression, so a new
     * CategoryType constant will not compile here until it is handled.
     */
    private suspend fun MusicLibraryTrackLoader.loadCategories2(categoryType: CategoryType): LoadResult<List<MusicLibraryCategory>> {
        return when (categoryType) {
            CategoryType.COLLECTION -> this.loadCollections()
            CategoryType.GENRE -> this.loadGenres()
        }
    }

    /**
     * Shows Loading with an empty list, then replaces categories; an empty result becomes
     * CategoriesNotFound.
     */
    internal fun loadCategories(categoryType: CategoryType) {
        viewState.value = ViewState.Loading

        categories.value = listOf()

        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            val pageResult = withContext(Dispatchers.IO) {
                when (val result = musicLibraryTrackLoader.loadCategories2(categoryType)) {
                    is LoadResult.Data -> {
                        val items = result.data.map { MusicLibraryItem.Category(it) }
                        if (items.isNotEmpty()) {
                            MusicLibraryLoadResult.Success(items)
                        } else {
                            MusicLibraryLoadResult.Error(TrackLoadingException.CategoriesNotFound())
                        }
                    }

                    is LoadResult.Failure -> {
                        MusicLibraryLoadResult.Error(result.exception)
                    }
                }
            }

            // The cast matches because every Success here was built from Category items.
            when (pageResult) {
                is MusicLibraryLoadResult.Success
                -> categories.value = pageResult.trackList.map { it as MusicLibraryItem.Category }
                else
                -> reportLoadError(pageResult)
            }
            // Posted on both outcomes; on error, reportLoadError has already posted Ready as well.
            viewState.postValue(ViewState.Ready)

        }

    }

    /**
     * A null category is ignored. Items whose id matches selectedTrack come back with isPlaying
     * true, and an empty list becomes TracksNotFound.
     */
    internal fun loadTracks(category: MusicLibraryCategory?) {
        if (category != null) {
            loadJob?.cancel()

            loadJob = viewModelScope.launch {
                val pageResult = withContext(Dispatchers.IO) {
                    when (val result = musicLibraryTrackLoader.loadTracks(category)) {
                        is LoadResult.Data -> {
                            val items = result.data.map {
                                MusicLibraryItem.Track(it, it.id == selectedTrack?.durationTrackData?.id, false)
                            }
                            if (items.isNotEmpty()) {
                                MusicLibraryLoadResult.Success(items)
                            } else {
                                MusicLibraryLoadResult.Error(TrackLoadingException.TracksNotFound())
                            }
                        }

                        is LoadResult.Failure -> {
                            MusicLibraryLoadResult.Error(result.exception)
                        }
                    }
                }

                when (pageResult) {
                    is MusicLibraryLoadResult.Success
                    -> tracks.value = pageResult.trackList.map { it as MusicLibraryItem.Track }
                    else
                    -> reportLoadError(pageResult)
                }
                // Set synchronously on both outcomes. On error, the Ready posted by
                // reportLoadError is delivered afterwards, so observers end on Ready rather than
                // TracksLoaded.
                viewState.value = ViewState.TracksLoaded
            }
        }
    }

    /**
     * Loads every track into tracks without touching loadJob, so it neither cancels nor is
     * cancelled by the other loads. It sets no Loading state first.
     */
    fun getAllTracks() {
        viewModelScope.launch {
            val pageResult = withContext(Dispatchers.IO) {
                when (val result = musicLibraryTrackLoader.loadAllTracks()) {
                    is LoadResult.Data -> {
                        val items = result.data.map {
                            MusicLibraryItem.Track(it, it.id == selectedTrack?.durationTrackData?.id, false)
                        }
                        if (items.isNotEmpty()) {
                            MusicLibraryLoadResult.Success(items)
                        } else {
                            MusicLibraryLoadResult.Error(TrackLoadingException.TracksNotFound())
                        }
                    }

                    is LoadResult.Failure -> {
                        MusicLibraryLoadResult.Error(result.exception)
                    }
                }
            }

            when (pageResult) {
                is MusicLibraryLoadResult.Success
                -> {
                    tracks.postValue(pageResult.trackList.map { it as MusicLibraryItem.Track })
                    viewState.postValue(ViewState.Ready)
                }

                else -> reportLoadError(pageResult)
            }
        }
    }


    /**
     * Pairs with startListening in init.
     */
    override fun onCleared() {
        super.onCleared()
        // Stop listening for network changes.
        connectionManager.stopListening()
    }

    /**
     * Actions serve both as history entries and as parcelable values. Singleton objects write one
     * int marker and read it back before returning the single instance, so reading consumes
     * exactly what writing produced.
     */
    sealed class MusicLibraryAction : Parcelable {

        object OpenFeatured : MusicLibraryAction() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenFeatured> {
                override fun createFromParcel(parcel: Parcel): OpenFeatured {
                    parcel.readInt()
                    return OpenFeatured
                }

                override fun newArray(size: Int): Array<OpenFeatured?> {
                    return arrayOfNulls(size)
                }
            }
        }


        object OpenAllCategories : MusicLibraryAction() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenAllCategories> {
                override fun createFromParcel(parcel: Parcel): OpenAllCategories {
                    parcel.readInt()
                    return OpenAllCategories
                }

                override fun newArray(size: Int): Array<OpenAllCategories?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object OpenAllPopular : MusicLibraryAction() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenAllPopular> {
                override fun createFromParcel(parcel: Parcel): OpenAllPopular {
                    parcel.readInt()
                    return OpenAllPopular
                }

                override fun newArray(size: Int): Array<OpenAllPopular?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Writes only the category, so reading depends on the parcelize creator for
         * MusicLibraryCategory reading exactly what its writeToParcel wrote.
         */
        data class OpenTracks(
            val category: MusicLibraryCategory
        ) : MusicLibraryAction() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                category.writeToParcel(out, flags)
            }

            /**
             * A companion object named CREATOR is exposed as the static CREATOR field that
             * Parcelable requires.
             */
            companion object CREATOR : Parcelable.Creator<OpenTracks> {
                override fun createFromParcel(parcel: Parcel): OpenTracks {
                    return OpenTracks(
                        parcelableCreator<MusicLibraryCategory>().createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<OpenTracks?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object OpenAllGenres : MusicLibraryAction() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<OpenAllGenres> {
                override fun createFromParcel(parcel: Parcel): OpenAllGenres {
                    parcel.readInt()
                    return OpenAllGenres
                }

                override fun newArray(size: Int): Array<OpenAllGenres?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Carries the downloaded track and its extracted sound data, which may be null.
         */
        data class ApplyTrack(
            val track: DurationTrackData,
            val soundRawData: SoundRawData?
        ) : MusicLibraryAction() {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Field order must match createFromParcel: track first, then the nullable
             * soundRawData.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                track.writeToParcel(out, flags)
                out.writeParcelable(soundRawData, flags)
            }

            companion object CREATOR : Parcelable.Creator<ApplyTrack> {
                override fun createFromParcel(parcel: Parcel): ApplyTrack {
                    return ApplyTrack(
                        parcelableCreator<DurationTrackData>().createFromParcel(parcel),
                        parcel.readParcelable(ApplyTrack::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<ApplyTrack?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object TrackPlay : MusicLibraryAction() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<TrackPlay> {
                override fun createFromParcel(parcel: Parcel): TrackPlay {
                    parcel.readInt()
                    return TrackPlay
                }

                override fun newArray(size: Int): Array<TrackPlay?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object TrackDowload : MusicLibraryAction() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<TrackDowload> {
                override fun createFromParcel(parcel: Parcel): TrackDowload {
                    parcel.readInt()
                    return TrackDowload
                }

                override fun newArray(size: Int): Array<TrackDowload?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object LoadMoreTracks : MusicLibraryAction() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<LoadMoreTracks> {
                override fun createFromParcel(parcel: Parcel): LoadMoreTracks {
                    parcel.readInt()
                    return LoadMoreTracks
                }

                override fun newArray(size: Int): Array<LoadMoreTracks?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object MusicLibraryError : MusicLibraryAction() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<MusicLibraryError> {
                override fun createFromParcel(parcel: Parcel): MusicLibraryError {
                    parcel.readInt()
                    return MusicLibraryError
                }

                override fun newArray(size: Int): Array<MusicLibraryError?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Loading marks a first load, LoadingMore shows while content exists, TracksLoaded follows
     * loadTracks, and Ready ends other loads and errors.
     */
    sealed class ViewState {
        object Ready : ViewState()
        object TracksLoaded : ViewState()
        object LoadingMore : ViewState()
        object Loading : ViewState()
    }
}
