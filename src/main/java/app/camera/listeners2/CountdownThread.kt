package app.camera.listeners2

import android.os.CountDownTimer
import com.selrevel.ui.camerax.SelrevelCameraActivity

/**
 * Stops recording after 15 seconds; ticks every second but ignores them.
 */
class CountdownThread(private val activity: SelrevelCameraActivity) : CountDownTimer(15_000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Ticks need no handling; only the finish matters
    }

    override fun onFinish() {

        activity.stopRecording()
    }
}
