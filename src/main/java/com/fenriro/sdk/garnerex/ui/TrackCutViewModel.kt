/*
 * Keeps the state of the audio cut screen: the playback position, which the player's listener
 * updates, a waveform built on the IO dispatcher, and trim bounds that callers set directly. The
 * player is released when the ViewModel is cleared.
 */
package com.fenriro.sdk.garnerex.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.garnerex.domain.AudioSource
import com.fenriro.sdk.core.domain.SoundRawData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DurationFormatter
import unnamed.MusicRepository

class TrackCutViewModel(
    private val audioPlayer: MusicRepository,
    private val repository: DurationFormatter
) : ViewModel() {
    /**
     * Must be assigned before it is first read, because reading an unset lateinit property throws.
     */
    lateinit var audioSource: AudioSource

    val position = MutableLiveData(0L)
    val waveform = MutableLiveData<List<Float>>()
    var trimStart: Long = 0
    var trimEnd: Long = 0

    init {
        audioPlayer.setPositionListener { timeMs -> position.value = timeMs }
    }

    fun loadSoundWave(soundData: SoundRawData?, size: Int, stepMs: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A null soundData gives an empty list, and the result is then cut to its first
                // size entries.
                val s = soundData?.a(size, stepMs, stepMs, 0L)
                    ?: emptyList()
                // Posted from the background dispatcher, so postValue is required
                waveform.postValue(s.subList(0, minOf(size, s.size)))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        audioPlayer.release()
    }
}
