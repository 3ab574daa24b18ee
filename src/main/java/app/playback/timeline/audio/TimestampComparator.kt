package app.playback.timeline.audio

import com.fenriro.sdk.playback.internal.avplayer.audio.AVPlayerMusic
import java.util.Comparator

/**
 * Orders by startOnTimelineMs in ascending order; ties compare as 0, so stable sorts keep input order.
 */
class TimestampComparator : Comparator<AVPlayerMusic.AudioSource> {
    override fun compare(first: AVPlayerMusic.AudioSource, second: AVPlayerMusic.AudioSource): Int =
        compareValues(first.startOnTimelineMs, second.startOnTimelineMs)
}
