package ly.img.android.opengl.canvas

import android.graphics.RectF
import android.opengl.GLES20
import kotlin.math.roundToInt

/**
 * A GL scissor box: setClip places a clip rect of a stage (both in the same coordinates) onto the
 * current viewport; enable() limits drawing and clearing to it, disable() lifts the limit.
 */
class GlClearScissor {
    private var x = 0
    private var y = 0
    private var width = 0
    private var height = 0

    /** GL counts rows from the bottom, so the box is flipped vertically within the stage. */
    fun setClip(clip: RectF, stage: RectF) {
        val scaleX = GlViewport.getViewportWidth() / stage.width()
        val scaleY = GlViewport.getViewportHeight() / stage.height()
        x = ((clip.left - stage.left) * scaleX).roundToInt()
        y = ((stage.bottom - clip.bottom) * scaleY).roundToInt()
        width = (clip.width() * scaleX).roundToInt()
        height = (clip.height() * scaleY).roundToInt()
    }

    fun enable() {
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST)
        GLES20.glScissor(x, y, width, height)
    }

    fun disable() {
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST)
    }

    companion object {
        /** Clears the color buffer (within the scissor box while one is enabled) to one color. */
        @JvmStatic
        fun clearWithColor(red: Float, green: Float, blue: Float, alpha: Float) {
            GLES20.glClearColor(red, green, blue, alpha)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        }
    }
}
