/*
 * Base for audio browser screens: it exposes loading, track status, playback progress, the track
 * list and one-off content actions as LiveData, and keeps a history of posted actions that
 * subclasses add to through postAction. Choosing a track goes through processTrack, which first
 * cancels earlier work, then prepares the track with the player's loader, extracts raw sound data
 * off the main thread and finally posts an ApplyTrack action. Connectivity is tracked from
 * construction until onCleared, but only when the player reports itself available.
 */
package com.fenriro.sdk.garnerex.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.TrackSource
import com.fenriro.sdk.garnerex.domain.items.TrackItem
import com.fenriro.sdk.garnerex.ext.prepareAudioTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AudioPlayer
import unnamed.ColorPalette
import unnamed.ConnectionObserver
import unnamed.MusicRepository
import unnamed.Result
import unnamed.SdkLogger
import unnamed.isConnected

private const val TAG = "ABV2Base"

abstract class BaseGarneRexViewModel(
    protected val audioPlayer: AudioPlayer,
    protected val connectionObserver: ConnectionObserver,
    private val playbackPositionProvider: MusicRepository,
    private val soundDataExtractor: ColorPalette
) : ViewModel() {

    /**
     * Kept apart from processTrackJob because extraction is launched directly in viewModelScope,
     * so cancelling the preparation job alone would not stop it.
     */
    private var processTrackJob: Job? = null
    private var extractJob: Job? = null
    /**
     * Last state reported by the connection observer; it stays true when the player is
     * unavailable, because no observation is started then.
     */
    private var isConnected = true
    private var rawDataExtracting = false

    val loadingStatus = MutableLiveData(false)
    val trackStatus = MutableLiveData<LoadState>()
    val playbackProgress = MutableLiveData(0)
    val tracks = MutableLiveData(emptyList<TrackItem>())
    val contentActions = MutableLiveData<Result<AudioContentAction>>()
    val connectionErrorState = MutableLiveData(Result(false))
    protected val actionHistory = arrayListOf<AudioContentAction>()


    init {
        if (audioPlayer.isPlayerAvailable) {
            connectionObserver.start()
            connectionObserver.connectionState.onEach {
                isConnected = it.isConnected()
            }.launchIn(viewModelScope)
        }
    }

    /**
     * processTrack calls this first, so only one preparation and extraction run at a time, and a
     * stale extraction cannot post ApplyTrack for an earlier track.
     */
    fun cancelJobs() {
        if (processTrackJob?.isActive == true) {
            processTrackJob?.cancel()
        }
        processTrackJob = null
        extractJob?.cancel()
        extractJob = null
    }

    fun deleteTrackActionsFromHistory() {
        actionHistory.removeAll {
            it is AudioContentAction.DownloadTrack ||
            it is AudioContentAction.PlayTrack ||
            it is AudioContentAction.LoadMoreTracks
        }
    }

    fun hasCurrentTrack(): Boolean {
        return audioPlayer.currentTrack != null
    }

    /**
     * Records the action before emitting it; because it sets value directly, it must run on the
     * main thread.
     */
    protected fun postAction(action: AudioContentAction) {
        actionHistory += action
        contentActions.value = Result(action)
    }

    /**
     * With immediate, the value is set at once and the call needs the main thread. Otherwise
     * postValue works from any thread, and several posts made before the main thread runs deliver
     * only the last one.
     */
    fun setTrackStatus(status: LoadState, immediate: Boolean = false) {
        if (immediate) {
            trackStatus.value = status
        } else {
            trackStatus.postValue(status)
        }
    }

    /**
     * Ignored while the player is unavailable, so loadingStatus keeps its last value.
     */
    fun setLoading(loading: Boolean) {
        if (audioPlayer.isPlayerAvailable) {
            loadingStatus.value = loading
        }
    }

    fun observePlaybackProgress() {
        playbackPositionProvider.observePosition {
            // Truncated percentage of the playing track's duration: a position of 30000 with a
            // duration of 120000 gives 25. With no playing track, progress is 0.
            val progress = audioPlayer.playingTrack?.let { track ->
                (it.toFloat() / track.source.duration * 100).toInt()
            } ?: 0
            playbackProgress.postValue(progress)
        }
    }

    fun processTrack(trackState: TrackItem) {
        val trackSource = trackState.source
        val trackUri = trackSource.uri
        val isRemote = trackSource.trackSource == TrackSource.REMOTE
        val message = "Prepare audio track = $trackUri, download = $isRemote"
        Log.d(TAG, message)
        SdkLogger.externalLogger?.log(TAG, message)

        cancelJobs()

        processTrackJob = viewModelScope.launch {
            prepareAudioTrack(
                loader = audioPlayer.dependencies.loader,
                audio = trackSource,
                onSuccess = { updatedTrackData ->
                    val successMessage = "Audio file is prepared successfully = $trackUri"
                    Log.d(TAG, successMessage)
                    SdkLogger.externalLogger?.log(TAG, successMessage)
                    extractJob = viewModelScope.launch {
                        rawDataExtracting = true
                        // Extraction runs on Dispatchers.Default. The launch suspends on await and
                        // posts ApplyTrack only after it returns, unless cancelJobs cancels it
                        // first.
                        val soundRawData = async(Dispatchers.Default) {
                            soundDataExtractor.extract(updatedTrackData.uri)
                        }.await()
                        contentActions.postValue(
                            Result(
                                AudioContentAction.ApplyTrack(
                                    track = updatedTrackData,
                                    soundRawData = soundRawData
                                )
                            )
                        )
                    }
                },
                onError = {
                    val errorMessage = "Error while preparing audio track = $trackUri"
                    Log.w(TAG, errorMessage, null)
                    SdkLogger.externalLogger?.log(TAG, errorMessage)
                    if (it is TrackLoadingException.ConnectionError) {
                        // A connection error raises the loading flag instead of posting an Error
                        // action.
                        setLoading(true)
                    } else {
                        contentActions.postValue(Result(AudioContentAction.Error(0)))
                    }
                }
            )
        }
    }

    // Drops the most recent action from the history
    fun clearActionHistory() {
        actionHistory.removeLastOrNull()
    }

    override fun onCleared() {
        super.onCleared()
        connectionObserver.stop()
    }

}
