package app.video.gl

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.view.Surface
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An external (OES) texture that a decoder renders into through a [SurfaceTexture]: GlVideoTexture's
 * base. The GL texture and its surface are made when the texture is first bound on a GL thread
 * ([bindTexture]); [onRelease] frees them.
 */
open class BaseGlTexture(width: Int, height: Int) : GlTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {

    var width: Int = width
        private set
    var height: Int = height
        private set

    /** The GL name of the texture, -1 while none is made. */
    var textureId: Int = -1
        private set

    /** True once the texture was bound on a GL thread (and until it is released). */
    var textureBound = false
        private set

    var surfaceTexture: SurfaceTexture? = null
        private set
    var surface: Surface? = null
        private set

    /** A decoded frame arrived and was not yet taken into the texture. */
    val hasNewFrame = AtomicBoolean(false)

    /** The texture should be drawn again. */
    val needsDraw = AtomicBoolean(false)

    /** Frames decoded into the texture so far. */
    var frameCount = 0

    private var filterMode = GLES20.GL_LINEAR

    override fun getTextureWidth() = width

    override fun getTextureHeight() = height

    override fun releaseGlContext() = onRelease()

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        surfaceTexture?.setDefaultBufferSize(width, height)
    }

    fun setFilterMode(filter: Int) {
        filterMode = filter
    }

    /** On a GL thread: makes the texture and its surface on first use, and takes in a new frame. */
    fun bindTexture() {
        if (!textureBound) {
            val names = IntArray(1)
            GLES20.glGenTextures(1, names, 0)
            textureId = names[0]
            textureHandle = textureId
            GLES20.glBindTexture(textureType, textureId)
            GLES20.glTexParameteri(textureType, GLES20.GL_TEXTURE_MIN_FILTER, filterMode)
            GLES20.glTexParameteri(textureType, GLES20.GL_TEXTURE_MAG_FILTER, filterMode)
            GLES20.glTexParameteri(textureType, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(textureType, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            textureBound = true
            onTextureBound(textureId)
        }
        if (hasNewFrame.compareAndSet(true, false)) {
            surfaceTexture?.updateTexImage()
        }
    }

    /** Called once the GL texture exists: makes the surface the decoder draws into. */
    open fun onTextureBound(textureId: Int) {
        surfaceTexture = SurfaceTexture(textureId).also {
            it.setDefaultBufferSize(width, height)
            surface = Surface(it)
        }
    }

    /** Frees the surface and the GL texture. */
    open fun onRelease() {
        surface?.release()
        surface = null
        surfaceTexture?.release()
        surfaceTexture = null
        super.releaseGlContext()
        textureBound = false
        textureId = -1
    }
}
