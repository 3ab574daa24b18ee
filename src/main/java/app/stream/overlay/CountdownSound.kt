/*
 * Plays a bundled countdown sound through a Playback. Construction copies the asset into app
 * files. start points the player at that file, update resets its fade, and finish releases it.
 */
package app.stream.overlay

import android.content.Context
import android.net.Uri
import app.camera.control2.copyAssetToFile
import app.camera.control2.ProgressCallbacks
import app.media.util.Playback
import java.io.File

class CountdownSound(private val audioPlayer: Playback, context: Context) : ProgressCallbacks {

    private val countdownFile: File = File(context.filesDir, "countdown1.wav")

    init {
        // The copy runs in the constructor, so the file exists before start hands its Uri to the
        // player.
        context.assets.copyAssetToFile("countdown1.wav", countdownFile)
    }

    override fun update() {
        audioPlayer.setFade(false, 0)
    }

    override fun finish() {
        audioPlayer.release()
    }

    override fun start() {
        audioPlayer.setVideoSource(Uri.fromFile(countdownFile))
        audioPlayer.setFade(false, 0)
    }
}
