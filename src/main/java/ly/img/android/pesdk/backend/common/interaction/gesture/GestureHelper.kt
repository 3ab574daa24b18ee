package ly.img.android.pesdk.backend.common.interaction.gesture

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.audio.pcm.TransformedVector
import kotlin.math.abs
import ly.img.android.pesdk.backend.model.chunk.MultiRect

/**
 * Snapping of a sprite gesture (sticker, text). A sprite whose centre or edge comes near the crop
 * area's centre or edge lines up with it, an angle near one of the rotation steps snaps to the step;
 * the lines snapped to are drawn as guides while the gesture runs. At the start of a gesture the
 * snap* functions take the start values; during it the rotate/clamp functions snap the moved ones.
 *
 * @param startThreshold how far (in px of summed pointer travel) a gesture runs before angles snap
 * @param rotateSnap how near (in degrees per 100) an angle must be to a step to snap
 * @param snapRatio how near (as part of the crop's shorter side) a position must be to snap
 * @param scaleSnap kept for size snapping
 * @param moveSnap how near (as part of the crop's shorter side) a moved position must be to snap
 * @param snapEnabled whether positions snap at all
 * @param flipEnabled whether a sprite may be mirrored by the gesture
 * @param rotationSteps the angles (degrees) rotations snap to
 */
class GestureHelper(
    val startThreshold: Float,
    val rotateSnap: Float,
    val snapRatio: Float,
    val scaleSnap: Float,
    val moveSnap: Float,
    val snapEnabled: Boolean,
    val flipEnabled: Boolean,
    val rotationSteps: FloatArray,
) {
    private var snappedX = Float.NaN
    private var snappedY = Float.NaN

    private val guidePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f
        isAntiAlias = true
    }

    /** Forgets the lines snapped to. */
    fun reset() {
        snappedX = Float.NaN
        snappedY = Float.NaN
    }

    /** The start x of a gesture, snapped with the ratio for a start. */
    fun snapX(x: Float, crop: MultiRect, sprite: MultiRect): Float = snapPosition(x, crop.left, crop.centerX(), crop.right, sprite.width(), crop, snapRatio, true)

    /** The start y of a gesture, snapped with the ratio for a start. */
    fun snapY(y: Float, crop: MultiRect, sprite: MultiRect): Float = snapPosition(y, crop.top, crop.centerY(), crop.bottom, sprite.height(), crop, snapRatio, false)

    /** The moved x, snapped with the ratio for moves. */
    fun clampX(x: Float, crop: MultiRect, sprite: MultiRect): Float = snapPosition(x, crop.left, crop.centerX(), crop.right, sprite.width(), crop, moveSnap, true)

    /** The moved y, snapped with the ratio for moves. */
    fun clampY(y: Float, crop: MultiRect, sprite: MultiRect): Float = snapPosition(y, crop.top, crop.centerY(), crop.bottom, sprite.height(), crop, moveSnap, false)

    /** The start angle of a gesture: snapped once the gesture has run past the start threshold. */
    fun snapAngle(angle: Float, sumDistance: Float): Float =
        if (sumDistance < startThreshold) angle else nearestStep(angle)

    /** The moved angle: snapped only when [snap] is set (a multi-touch gesture or an edge drag). */
    fun rotateAngle(angle: Float, sumDistance: Float, snap: Boolean): Float =
        if (!snap || sumDistance < startThreshold) angle else nearestStep(angle)

    /** Draws the guide lines snapped to, across the crop area. */
    fun drawSprite(canvas: Canvas, vector: TransformedVector, spriteBounds: MultiRect, rotatedBounds: MultiRect, crop: MultiRect) {
        if (!snappedX.isNaN()) canvas.drawLine(snappedX, crop.top, snappedX, crop.bottom, guidePaint)
        if (!snappedY.isNaN()) canvas.drawLine(crop.left, snappedY, crop.right, snappedY, guidePaint)
    }

    private fun nearestStep(angle: Float): Float {
        val normalized = ((angle % 360f) + 360f) % 360f
        val base = angle - normalized
        for (step in rotationSteps) {
            if (abs(normalized - step) <= rotateSnap * 100f) return base + step
        }
        return angle
    }

    private fun snapPosition(value: Float, start: Float, center: Float, end: Float, size: Float, crop: MultiRect, ratio: Float, horizontal: Boolean): Float {
        if (!snapEnabled) return value
        val range = minOf(crop.width(), crop.height()) * ratio
        val half = size / 2f
        val snapped = when {
            abs(value - center) <= range -> center
            abs(value - half - start) <= range -> start + half
            abs(value + half - end) <= range -> end - half
            else -> Float.NaN
        }
        val line = when {
            snapped.isNaN() -> Float.NaN
            snapped == center -> center
            snapped == start + half -> start
            else -> end
        }
        if (horizontal) snappedX = line else snappedY = line
        return if (snapped.isNaN()) value else snapped
    }
}
