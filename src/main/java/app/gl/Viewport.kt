package app.gl

import android.opengl.GLES20
import android.util.Size
import kotlin.math.max
import kotlin.math.roundToInt

/** A GL viewport rectangle in pixels: where the renderers draw inside the target surface. */
class Viewport(
    @JvmField var x: Int,
    @JvmField var y: Int,
    @JvmField var width: Int,
    @JvmField var height: Int
) {
    constructor(size: Size) : this(0, 0, size.width, size.height)

    fun set(x: Int, y: Int, width: Int, height: Int) {
        this.x = x
        this.y = y
        this.width = width
        this.height = height
    }

    fun apply() = GLES20.glViewport(x, y, width, height)

    companion object {
        /** Scales content to fill the view, keeping its aspect ratio, centered (the overflow is cropped). */
        @JvmStatic
        fun centerInViewport(viewport: Viewport, viewWidth: Int, viewHeight: Int, contentWidth: Int, contentHeight: Int) {
            val scale = max(viewWidth.toFloat() / contentWidth, viewHeight.toFloat() / contentHeight)
            val width = (contentWidth * scale).roundToInt()
            val height = (contentHeight * scale).roundToInt()
            viewport.set((viewWidth - width) / 2, (viewHeight - height) / 2, width, height)
        }
    }
}
