/*
 * Slides the holder's action button and button container horizontally by the animator's current
 * value on every frame. The animator must produce Float values, or the cast throws.
 */
package app.music.library.observers

import android.animation.ValueAnimator
import com.fenriro.sdk.garnerex.ui.musiclibrary.TracksAdapter

class TrackProgressUpdateListener(holder: TracksAdapter.c) :
    ValueAnimator.AnimatorUpdateListener {

    val mHolder = holder

    override fun onAnimationUpdate(animation: ValueAnimator) {
        mHolder.a.actionButton.translationX = animation.animatedValue as Float
        mHolder.a.buttonContainer.translationX = animation.animatedValue as Float
    }
}
