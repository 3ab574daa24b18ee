/*
 * Builds an offscreen render target: a colour texture with storage of the requested size and
 * formats, attached to a new framebuffer, optionally with a 24-bit depth renderbuffer. create
 * leaves no texture, renderbuffer or framebuffer bound, so later drawing goes to the default
 * target until the caller binds framebufferId. release deletes every object it made and needs the
 * same GL context to be current.
 */
package app.gl

import android.opengl.GLES20
import android.opengl.GLES30
import android.util.Size

/** An offscreen render target: a framebuffer with one colour texture (and a depth buffer when asked). */
class Framebuffer private constructor(
    @JvmField val framebufferId: Int,
    @JvmField val textureId: Int,
    private val depthBufferId: Int,
    @JvmField val width: Int,
    @JvmField val height: Int
) {
    fun release() {
        GLES20.glDeleteFramebuffers(1, intArrayOf(framebufferId), 0)
        GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
        // Zero means no depth buffer was requested, so there is nothing to delete.
        if (depthBufferId != 0) GLES20.glDeleteRenderbuffers(1, intArrayOf(depthBufferId), 0)
    }

    companion object {
        @JvmStatic
        fun create(size: Size): Framebuffer = create(size.width, size.height)

        /** A width x height target; the texture has the given GL formats (RGBA bytes by default). */
        @JvmStatic
        @JvmOverloads
        fun create(
            width: Int,
            height: Int,
            withDepth: Boolean = false,
            internalFormat: Int = GLES20.GL_RGBA,
            format: Int = GLES20.GL_RGBA,
            type: Int = GLES20.GL_UNSIGNED_BYTE
        ): Framebuffer {
            val texture = GlUtils.createTexture()
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
            // Passing null allocates storage without contents; create(Size(1280, 720)) gives a
            // 1280 x 720 RGBA byte texture and no depth buffer.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, internalFormat, width, height, 0, format, type, null)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

            val ids = IntArray(1)
            GLES20.glGenFramebuffers(1, ids, 0)
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ids[0])
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0)
            var depth = 0
            if (withDepth) {
                val depthIds = IntArray(1)
                GLES20.glGenRenderbuffers(1, depthIds, 0)
                depth = depthIds[0]
                GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, depth)
                GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES30.GL_DEPTH_COMPONENT24, width, height)
                GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, depth)
                GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0)
            }
            // A GL error from any step above throws here, before a Framebuffer is returned.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            GlUtils.checkGlError("Framebuffer.create")
            return Framebuffer(ids[0], texture, depth, width, height)
        }
    }
}
