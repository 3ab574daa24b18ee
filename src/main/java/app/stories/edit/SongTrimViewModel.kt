/*
 * Holds a song trim screen's state as LiveData: the selected clip, the trim window, the playhead
 * and a length text. setTrimRange writes the window and derives timeText from playhead minus
 * trimStart. calculateSegment picks a default window of at most 60 seconds.
 */
package app.stories.edit

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.di2.BaseViewModel
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse
import java.util.concurrent.TimeUnit

class SongTrimViewModel : BaseViewModel() {
    val tag = "Songtrim"


    var selectedClip = MutableLiveData<SoundclipsResponse.SoundClip>()
        .apply {
            // observeForever has no lifecycle owner, so this observer stays registered as long as
            // the LiveData lives.
            observeForever(SoundClipTitleObserver(this@SongTrimViewModel))
        }

    var timeText = MutableLiveData<String>()
    var titleText = MutableLiveData<String>()
    val duration = MutableLiveData<Long>()
    val trimStart = MutableLiveData<Long>(0L)

    var videoUri = MutableLiveData<Uri?>()

    val playhead = MutableLiveData<Long>(0L)

    val trimStartMs = MutableLiveData<Long>()
    val trimEndMs = MutableLiveData<Long>()

    var isPlaying = MutableLiveData<Boolean?>(false)
    var isTrimming = MutableLiveData<Boolean?>(null)

    internal fun setTrimRange(start: Long, end: Long) {
        if (start != trimStartMs.value) {
            trimStart.value = start
            trimStartMs.postValue(start)
        }
        // The end is written when it differs from either trimEndMs or playhead.
        if (end != trimEndMs.value || end != playhead.value) {
            playhead.value = end
            trimEndMs.postValue(end)
        }
        // The span is in seconds and is scaled to milliseconds before conversion, e.g. playhead 95
        // and trimStart 10 give 85 s, shown as 1:25.
        timeText.postValue(String.format(
            "%01d:%02d",
            TimeUnit.MILLISECONDS.toMinutes((playhead.value!! - trimStart.value!!)*1000) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds((playhead.value!! - trimStart.value!!)*1000) % TimeUnit.MINUTES.toSeconds(1),
        ))
    }

    fun calculateSegment(duration: Long): Pair<Long, Long> {
        var durationSec = duration / 1000
        // Clips of up to 60 s are used whole. Longer ones get 60 s centred on the middle, e.g.
        // 200000 ms gives (70, 130) in seconds.
        return if (durationSec <= 60) {
            Pair(0L, durationSec)
        } else {
            val start = durationSec / 2 - 30
            val end = durationSec / 2 + 30
            Pair(start, end)
        }
    }
}
