/*
 * Drives the record button through its press animation. The icon is hidden when the animation
 * starts. A finished animation triggers the record click and then resets the button, while a
 * cancelled one only resets it.
 */
package app.timeline.soundwave

import android.animation.Animator
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ui.ext.AnimationStateListener
import com.fenriro.android.sdk.ve.timeline.music.widget.VoiceRecordingButton
import com.selrevel.R

internal class VoiceRecordingAnimatorListener(
    private val voiceRecordingButton: VoiceRecordingButton

) : AnimationStateListener {

    /**
     * Loop and repeat events need no handling.
     */
    override fun onAnimationLoop(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        // static helper of the button, run once the animation stops
        with(VoiceRecordingButton) { voiceRecordingButton.resetToIdle() }
    }

    override fun onAnimationEnd(animation: Animator) {
        voiceRecordingButton.callback?.onRecordClick()
        with(VoiceRecordingButton) { voiceRecordingButton.resetToIdle() }
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout while it is hidden.
     */
    override fun onAnimationStart(animation: Animator) {
        (voiceRecordingButton.findViewById<View>(R.id.voiceRecordingIcon) as AppCompatImageView).visibility =
            View.INVISIBLE
    }
}
