package ly.img.android.opengl.textures

import android.opengl.GLES20
import app.video.gl.GlTexture

/**
 * Stand-in for the photo editor's frame-buffer texture (part of its GL renderer, not served): it
 * keeps its size and sampling parameters and the recording state that callers nest, and renders
 * nothing.
 */
class GlFrameBufferTexture @JvmOverloads constructor(width: Int = 0, height: Int = 0) :
    GlTexture(GLES20.GL_TEXTURE_2D) {

    var width: Int = width
        private set
    var height: Int = height
        private set

    /** Minification, magnification and the two wrap modes, in that order. */
    val filterAndWrap = intArrayOf(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)

    /** How many recordings are open; they nest. */
    var recordDepth = 0
        private set

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun setFilterAndWrap(minFilter: Int, magFilter: Int, wrapS: Int, wrapT: Int) {
        filterAndWrap[0] = minFilter
        filterAndWrap[1] = magFilter
        filterAndWrap[2] = wrapS
        filterAndWrap[3] = wrapT
    }

    /** Starts drawing into this texture; with [clear] it starts from [clearColor]. */
    @JvmOverloads
    fun startRecord(clear: Boolean, clearColor: Int = 0) {
        recordDepth++
    }

    fun stopRecord() {
        if (recordDepth > 0) recordDepth--
    }
}
