/*
 * Plays the preview's opening animation once, just before the container's first draw. It places
 * and scales the container over the thumbnail rectangle from the fragment arguments, then animates
 * it back to its own layout.
 */
package app.gallery.preview

import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import com.fenriro.sdk.core.ui.widget.RoundedConstraintLayout
import com.fenriro.sdk.gallery.ui.preview.PreviewFragment
import com.selrevel.R

class PreviewPreDrawListener(private val fragment: PreviewFragment) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Unregistering first limits this to one run, since later frames would otherwise restart
        // the animation.
        fragment.requireView().findViewById<RoundedConstraintLayout>(R.id.previewContainer)
            .viewTreeObserver.removeOnPreDrawListener(this)

        val view: RoundedConstraintLayout =
            fragment.requireView().findViewById(R.id.previewContainer)
        val fRect = fragment.args.thumbPos
        val location = IntArray(2)
        // For example, thumb left 100 and top 500 with the container at (0, 200) gives a
        // translation of (100, 300); the scales are thumbPos right and bottom over the container
        // width and height.
        view.getLocationOnScreen(location)
        // Start from the initial rect's position and scale, then animate back to identity
        ViewTransformationHolder.viewTransformation =
            ViewTransformationHolder.ViewTransformation(
                (fRect.left - location[0]).toFloat(),
                (fRect.top - location[1]).toFloat(),
                fRect.right.toFloat() / view.width.toFloat(),
                fRect.bottom.toFloat() / view.height.toFloat())
        // A top-left pivot keeps scaling anchored at the translated corner.
        view.pivotX = 0f
        view.pivotY = 0f
        view.scaleX = ViewTransformationHolder.viewTransformation.widthScale
        view.scaleY = ViewTransformationHolder.viewTransformation.heightScale
        view.translationX = ViewTransformationHolder.viewTransformation.leftDelta
        view.translationY = ViewTransformationHolder.viewTransformation.topDelta
        view.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
            .setInterpolator(AccelerateInterpolator()).setDuration(150)

        return true
    }
}
