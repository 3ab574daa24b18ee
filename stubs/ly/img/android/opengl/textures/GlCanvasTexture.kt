package ly.img.android.opengl.textures

import android.graphics.Bitmap
import android.graphics.Canvas
import android.opengl.GLES20
import app.video.gl.GlTexture
import app.video.gl.Readiness

/**
 * Stand-in for the photo editor's canvas texture (part of its GL renderer, not served): a texture
 * the layers paint into with an android Canvas. It keeps the painted bitmap and its sampling
 * parameters, and uploads nothing.
 */
class GlCanvasTexture @JvmOverloads constructor(width: Int = 1, height: Int = 1) : GlTexture(GLES20.GL_TEXTURE_2D), Readiness {

    var bitmap: Bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        private set

    private var canvas: Canvas? = null

    val width: Int get() = bitmap.width
    val height: Int get() = bitmap.height

    /** Minification, magnification and the two wrap modes, in that order. */
    val filterAndWrap = intArrayOf(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)

    /** True once something was painted and handed over. */
    var ready = false
        private set

    override fun isReady(): Boolean = ready

    fun setFilterAndWrap(minFilter: Int, magFilter: Int, wrapS: Int, wrapT: Int) {
        filterAndWrap[0] = minFilter
        filterAndWrap[1] = magFilter
        filterAndWrap[2] = wrapS
        filterAndWrap[3] = wrapT
    }

    /** Gives the texture a new size; its content is dropped. */
    fun resize(width: Int, height: Int) {
        if (width != bitmap.width || height != bitmap.height) {
            bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        }
    }

    /** A canvas to paint the texture's content with, until [unlockCanvas]. */
    fun lockCanvas(): Canvas? = Canvas(bitmap).also { canvas = it }

    fun unlockCanvas() {
        canvas = null
        ready = true
    }
}
