package ly.img.android.opengl.textures

import android.graphics.Bitmap
import android.opengl.GLES20
import app.video.gl.GlTexture

/**
 * Stand-in for the photo editor's bitmap texture (part of its GL renderer, not served): it keeps
 * the bitmap it is given and its sampling parameters, and uploads nothing.
 */
class GlImageTexture : GlTexture(GLES20.GL_TEXTURE_2D) {

    var bitmap: Bitmap? = null
        private set

    val width: Int get() = bitmap?.width ?: 0
    val height: Int get() = bitmap?.height ?: 0

    /** Minification, magnification and the two wrap modes, in that order. */
    val filterAndWrap = intArrayOf(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)

    override fun getTextureWidth() = width

    override fun getTextureHeight() = height

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    fun setFilterAndWrap(minFilter: Int, magFilter: Int, wrapS: Int, wrapT: Int) {
        filterAndWrap[0] = minFilter
        filterAndWrap[1] = magFilter
        filterAndWrap[2] = wrapS
        filterAndWrap[3] = wrapT
    }
}
