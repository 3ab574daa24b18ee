package sdk.imaging.android.editor.backend.model.state

import android.animation.ValueAnimator
import app.lazy.list.pool.Transformation2
import ly.img.android.pesdk.backend.model.state.EditorShowState

/** Moves the canvas of [showState] along a running transformation animation, frame by frame. */
class TransformUpdateListener(private val showState: EditorShowState) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        showState.canvasTransformation?.set(animation.animatedValue as Transformation2)
        showState.notifyChanged("EditorShowState.TRANSFORMATION", false)
    }
}
