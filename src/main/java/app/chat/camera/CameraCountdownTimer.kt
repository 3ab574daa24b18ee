/*
 * Stops a camera recording after sixty seconds by closing the fragment's current recording when
 * the timer ends; ticks do nothing.
 */
package app.chat.camera

import android.os.CountDownTimer
import com.selrevel.chat.cameraandpicker.ChatCameraFragment

class CameraCountdownTimer(@JvmField val fragment: ChatCameraFragment) : CountDownTimer(60000, 1000) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        fragment.recording?.close()
    }
}
