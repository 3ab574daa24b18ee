/*
 * Holds the trim window for an audio clip and the texts derived from it. updateTrim pushes start
 * and end into observable fields only when they change and always refreshes the duration label,
 * while computeHandles proposes an initial window from the clip length in milliseconds.
 */
package app.audioextractor

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.di2.BaseViewModel
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse
import java.util.concurrent.TimeUnit

class TrimViewModel2 : BaseViewModel() {

    private val tag: String = "Songtrim"
    var playing: MutableLiveData<Boolean> = MutableLiveData(false)
    val clipStart : MutableLiveData<Long> = MutableLiveData()
    val clipOffset: MutableLiveData<Long> = MutableLiveData(0)
    var durationText: MutableLiveData<String> = MutableLiveData()
    var titleText: MutableLiveData<String> = MutableLiveData()
    var sourceUri: MutableLiveData<Uri> = MutableLiveData()
    var subtitleProvider: (() -> String)? = null

    private var soundClip: MutableLiveData<SoundclipsResponse.SoundClip> = MutableLiveData()

    private val trimStart: MutableLiveData<Long> = MutableLiveData()
    private val trimEndCache: MutableLiveData<Long> = MutableLiveData()
    val trimEnd: MutableLiveData<Long> = MutableLiveData(0)

    init {
        soundClip.observeForever(SelectedClipObserver(this))
    }

    fun updateTrim(start: Long, end: Long) {
        if (trimStart.value == null || start != trimStart.value) {
            clipOffset.postValue(start)
            trimStart.value = start
        }

        // Skipped only when both the cache and trimEnd already equal end; postValue applies
        // trimEnd later, on the main thread, while the cache is set at once.
        if (trimEndCache.value == null || end != trimEndCache.value || trimEnd.value == null || end != trimEnd.value) {
            trimEnd.postValue(end)
            trimEndCache.value = end
        }

        // Computed from start and end, not the posted fields. E.g.
        // offset 30, end 90 gives 60 s, shown "1:00".
        val duration = convertMsToDuration(end.minus(start).times(1000))
        durationText.value = String.format("%01d:%02d", duration.first, duration.second)
    }

    /**
     * Keeps minutes and seconds modulo 60, so hours drop: 3,725,000 ms gives 2 and 5.
     */
    private fun convertMsToDuration(millis: Long): Pair<Long, Long> =
        TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1) to
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)

    /**
     * Clips of 60 s or less get the whole span; longer ones get a 60 s window centred on the
     * midpoint, e.g. 200000 ms gives 70 to 130.
     */
    fun computeHandles(total: Long): Pair<Long, Long> {
        val start: Long
        val end: Long
        total.div(1000)
            .also {
                if (it <= 60) {
                    start = 0
                    end = it
                } else {
                    val shift = it.div(2).minus(30)
                    start = shift
                    end = shift.plus(60)
                }
            }
        return start to end
    }
}
