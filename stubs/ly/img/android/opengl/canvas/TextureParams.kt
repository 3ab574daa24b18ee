package ly.img.android.opengl.canvas

import android.opengl.GLES20

/**
 * Stand-in for the photo editor's texture sampling parameters (part of its GL renderer, not
 * served): it keeps the filters and wrap modes a texture is sampled with; nothing is sent to GL.
 */
class TextureParams {
    var minFilter = GLES20.GL_LINEAR
        private set
    var magFilter = GLES20.GL_LINEAR
        private set
    var wrapS = GLES20.GL_CLAMP_TO_EDGE
        private set
    var wrapT = GLES20.GL_CLAMP_TO_EDGE
        private set

    fun setParameters(minFilter: Int, magFilter: Int, wrapS: Int, wrapT: Int) {
        this.minFilter = minFilter
        this.magFilter = magFilter
        this.wrapS = wrapS
        this.wrapT = wrapT
    }
}
