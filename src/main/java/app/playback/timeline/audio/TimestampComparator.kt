package app.playback.timeline.audio

import com.fenriro.sdk.playback.internal.avplayer.audio.AVPlayerMusic
import java.util.Comparator

/**
 * Orders by e in ascending order; ties compare as 0, so stable sorts keep input order.
 */
class TimestampComparator : Comparator<AVPlayerMusic.a> {
    override fun compare(first: AVPlayerMusic.a, second: AVPlayerMusic.a): Int =
        compareValues(first.e, second.e)
}
