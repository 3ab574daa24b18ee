package ly.img.android.pesdk.widget.math

import app.audio.pcm.FragmentViewTracker
import kotlin.math.hypot

/**
 * Distance of the gesture's current pointer from the point [x], [y] (screen units). The text
 * layer's rotation handle sizes the text box by it.
 */
fun FragmentViewTracker.TransformDiff.factor(x: Float, y: Float): Float = hypot(currentX - x, currentY - y)
