/*
 * Runs once a second on the holder's handler during a Plus preview: it shows the remaining time
 * until playback passes one minute, then pauses, marks the preview as played and switches the
 * label.
 */
package app.mainfeed.ui

import android.util.Log
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ProgressUpdater(private val holder: PlusViewHolder) :
    Runnable {
    override fun run() {

        // Holds the current playback position in ms; a null player makes !! throw.
        val duration = holder.player?.currentPosition!!
        // The preview stops after one minute of playback.
        if (duration > 60000) {
            holder.player?.pause()
            Log.d(holder.tag, "Pause 1")
            holder.item.previewWasPlayed = true
            holder.updatePreviewLabel()
        } else {
            if(holder.player?.isPlaying == true)
                holder.binding.videoDuration.visibility = View.VISIBLE
            // Reposting here keeps the loop alive; the pause branch does not repost, which ends
            // it.
            holder.handler.postDelayed(this, 1000)
            holder.binding.videoDuration.text = SimpleDateFormat(
                "mm:ss",
                Locale.getDefault()
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(holder.position))
        }
    }
}
