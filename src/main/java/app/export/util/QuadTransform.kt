package app.export.util

import android.graphics.Matrix
import gl.render.FloatArrayBuffer

/**
 * Sets this buffer to the quad of the rectangle (x, y, width, height) scaled by [scale] and rotated
 * by [rotation] degrees about its centre. The Kotlin form of EditorUtilsKt.applyTransformToQuad,
 * which the blur editor calls as a top-level function; [transformationMatrix] is reset first.
 */
fun applyTransformToQuad(
    floatArrayBuffer: FloatArrayBuffer,
    x: Float,
    y: Float,
    width: Float,
    height: Float,
    scale: Float,
    rotation: Float,
    transformationMatrix: Matrix
) {
    val points = floatArrayOf(x, y, x + width, y, x, y + height, x + width, y + height)
    transformationMatrix.reset()
    val centerX = width / 2f + x
    val centerY = height / 2f + y
    transformationMatrix.postScale(scale, scale, centerX, centerY)
    transformationMatrix.postRotate(rotation, centerX, centerY)
    transformationMatrix.mapPoints(points)
    floatArrayBuffer.setValues(points[0], points[1], points[2], points[3], points[4], points[5], points[6], points[7])
}
