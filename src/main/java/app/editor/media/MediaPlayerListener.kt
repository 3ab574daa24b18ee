/*
 * Implements k2.d's e0. When its second argument equals 3, e0 writes the fragment exoPlayer's
 * duration into durationText as mm:ss.
 */
package app.editor.media

import android.annotation.SuppressLint
import com.selrevel.ui.aldatro.mediapicker.MediaPickerFragment
import java.util.concurrent.TimeUnit
import t.q.a.c.k2

class MediaPlayerListener(val fragment: MediaPickerFragment): k2.d {

    override fun e0(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == 3) {
            @SuppressLint("SetTextI18n")
            fragment.binding.durationText.text = fragment.exoPlayer?.run {
                val millis = this.duration
                // Seconds are total seconds minus whole minutes; 125000 ms gives 2 and 125−120=5,
                // so "02:05". A null exoPlayer sets null text.
                String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                    TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millis)
                    ))
            }
        }
    }
}
