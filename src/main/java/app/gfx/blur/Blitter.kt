package app.gfx.blur

import android.opengl.GLES20
import android.opengl.Matrix
import app.gl.GlUtils
import app.media.audio.Releasable

/**
 * Copies a texture onto the current framebuffer as a full-screen quad, with the same vertex and
 * texture matrices as [BlurPass] but no filtering. Create, draw and release on the GL thread.
 */
class Blitter(
    private val externalTexture: Boolean
) : LutRenderer {
    private val program = GlUtils.createProgram(
        BlurPass.VERTEX_SHADER,
        """
        ${if (externalTexture) "#extension GL_OES_EGL_image_external : require" else ""}
        precision mediump float;
        varying vec2 v_texCoord;
        uniform ${if (externalTexture) "samplerExternalOES" else "sampler2D"} s_baseMap;
        void main() {
            gl_FragColor = texture2D(s_baseMap, v_texCoord);
        }
        """
    )
    private val positionLocation = GLES20.glGetAttribLocation(program, "a_position")
    private val texCoordLocation = GLES20.glGetAttribLocation(program, "a_texCoord")
    private val baseMapLocation = GLES20.glGetUniformLocation(program, "s_baseMap")
    private val vertexMatrixLocation = GLES20.glGetUniformLocation(program, "u_vertexMatrix")
    private val textureMatrixLocation = GLES20.glGetUniformLocation(program, "u_textureMatrix")
    /** An identity matrix, for callers that draw without any transform. */
    @JvmField
    val matrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    private val vertexBuffers = GlUtils.createVertexBuffers(
        BlurPass.QUAD_VERTICES, BlurPass.TEX_COORDS, BlurPass.FLIPPED_TEX_COORDS
    )

    fun draw(flipped: Boolean, textureId: Int, vertexMatrix: FloatArray, textureMatrix: FloatArray) {
        GLES20.glUseProgram(program)
        GlUtils.bindVec3Attribute(vertexBuffers[0], positionLocation)
        GlUtils.bindVec2Attribute(if (flipped) vertexBuffers[2] else vertexBuffers[1], texCoordLocation)
        GLES20.glUniformMatrix4fv(vertexMatrixLocation, 1, false, vertexMatrix, 0)
        GLES20.glUniformMatrix4fv(textureMatrixLocation, 1, false, textureMatrix, 0)
        GlUtils.bindTextureUnit(0, baseMapLocation, textureId, externalTexture)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GlUtils.disableVertexAttribArrays(positionLocation, texCoordLocation)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        GLES20.glUseProgram(0)
    }

    /** As a renderer of a decoded frame (the trimmer's RenderTargetPair.second): draws its first texture. */
    override fun render(textureId: Int, flip: Boolean, targets: IntArray, mvpMatrix: FloatArray, texMatrix: FloatArray) =
        draw(flip, targets[0], mvpMatrix, texMatrix)

    override fun release() {
        GLES20.glDeleteProgram(program)
        GlUtils.deleteBuffers(*vertexBuffers)
    }
}
