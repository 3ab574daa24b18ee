/*
 * Swaps the fragment's preview image on animation repeats. It alternates between imageUri and the
 * source Uri of the view model's first video. Only even-numbered repeats swap, so each image stays
 * for two cycles.
 */
package app.autocut.dialog

import android.animation.Animator
import android.net.Uri
import com.fenriro.sdk.veui.ui.autocut.AutoCutFragment

internal class AutoCutPreviewListener(
        private val fragment: AutoCutFragment,
        private val imageUri: Uri
) : Animator.AnimatorListener {

    private var repeatCount: Int = 0
    private var showingOriginal = true

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        if (repeatCount % 2 == 0) {
            if (showingOriginal) {
                fragment.imageLoader.loadWithSize(fragment.binding!!.shapeableImageView, imageUri)
            } else {
                // Needs a non-null binding and at least one video, since first() throws on an
                // empty list.
                fragment.imageLoader.loadWithSize(fragment.binding!!.shapeableImageView, fragment.viewModel.videos.value.first().sourceUri)
            }
            showingOriginal = !showingOriginal
        }
        repeatCount++
    }
}
