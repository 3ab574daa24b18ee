/*
 * Implements playback seeking as a vibration: seekTo vibrates for the given number of milliseconds
 * at default amplitude, and does nothing on a device without a vibrator.
 */
package app.media.effects

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

internal class VibrationHelper(context: Context) : PlaybackSeeker {

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    override fun seekTo(millis: Long) {
        if (vibrator.hasVibrator()) {
            // From Android Q on, a one-shot VibrationEffect is used; older versions take the
            // deprecated duration-only call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        millis,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(millis)
            }
        }
    }
}
