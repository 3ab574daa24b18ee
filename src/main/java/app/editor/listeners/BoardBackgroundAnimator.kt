/*
 * Applies each animated value as the board's background color; the animator must produce Int
 * values or the cast throws.
 */
package app.editor.listeners

import android.animation.ValueAnimator
import com.fenriro.sdk.veui.ui.widget.BoardView

internal class BoardBackgroundAnimator(
    private val boardView: BoardView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        boardView.setBackgroundColor(animatedValue)
    }
}
