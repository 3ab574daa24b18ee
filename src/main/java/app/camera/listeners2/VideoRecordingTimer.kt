package app.camera.listeners2

import android.os.CountDownTimer
import com.selrevel.ui.camerax.SelrevelCameraVideoFragment

/**
 * Closes the fragment's recording after 60 seconds; ticks every second but ignores them.
 */
class VideoRecordingTimer(private val fragment: SelrevelCameraVideoFragment) :
    CountDownTimer(60_000, 1_000) {
    override fun onTick(millisUntilFinished: Long) {
        // Ticks need no handling; only the finish matters
    }

    override fun onFinish() {
        fragment.recording.close()  // Stop recording
    }
}
