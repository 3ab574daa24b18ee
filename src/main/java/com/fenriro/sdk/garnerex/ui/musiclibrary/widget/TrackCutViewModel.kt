/*
 * A ViewModel that owns the audio player, mirrors its playback position into positionLiveData and
 * resamples raw sound data into a waveform list for soundWaveLiveData. The player is released when
 * the ViewModel is cleared.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary.widget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.util.DurationFormatter
import app.media.util.Playback
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.core.domain.SoundRawData
import kotlinx.coroutines.launch

class TrackCutViewModel(
    val audioPlayer: Playback,
    val durationFormatter: DurationFormatter
) : ViewModel() {

    var trackData: DurationTrackData? = null

    var duration: Long = 0
    var position: Long = 0

    val positionLiveData: MutableLiveData<Long> = MutableLiveData(0)

    val soundWaveLiveData: MutableLiveData<List<Float>?> = MutableLiveData()

    init {
        // Setting value directly is allowed only on the main thread.
        audioPlayer.setPositionListener { position -> positionLiveData.value = position }
    }

    fun getSoundWave(
        soundData: SoundRawData?, pointsCount: Int,
        duration: Long
    ) {
        // Null sound data posts null.
        viewModelScope.launch {
            val resampledSound: List<Float>? = soundData
                ?.getResampleData(
                    pointsCount.toFloat(),
                    duration,
                    duration,
                    0
                )

            // The resampled list must hold at least pointsCount values, because subList throws
            // otherwise.
            soundWaveLiveData.postValue(resampledSound?.subList(/* fromIndex = */ 0, /* toIndex = */ pointsCount))
        }
    }

    override fun onCleared() {
        super.onCleared()
        audioPlayer.release()
    }
}
