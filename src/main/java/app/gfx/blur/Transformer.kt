package app.gfx.blur

import android.opengl.GLES20
import app.gl.GlUtils
import app.media.audio.Releasable

/**
 * Draws a decoded YUV 4:2:0 frame, held in three luminance textures (Y, U, V, as uploaded by
 * com.fenriro.sdk.ve.render.uploadTextures), onto the current framebuffer as RGB (BT.601).
 * Create, draw and release on the GL thread.
 */
class Transformer : Releasable {
    private val program = GlUtils.createProgram(
        BlurPass.VERTEX_SHADER,
        """
        precision mediump float;
        varying vec2 v_texCoord;
        uniform sampler2D s_planeY;
        uniform sampler2D s_planeU;
        uniform sampler2D s_planeV;
        void main() {
            float y = texture2D(s_planeY, v_texCoord).r;
            float u = texture2D(s_planeU, v_texCoord).r - 0.5;
            float v = texture2D(s_planeV, v_texCoord).r - 0.5;
            gl_FragColor = vec4(y + 1.402 * v, y - 0.344136 * u - 0.714136 * v, y + 1.772 * u, 1.0);
        }
        """
    )
    private val positionLocation = GLES20.glGetAttribLocation(program, "a_position")
    private val texCoordLocation = GLES20.glGetAttribLocation(program, "a_texCoord")
    private val planeLocations = intArrayOf(
        GLES20.glGetUniformLocation(program, "s_planeY"),
        GLES20.glGetUniformLocation(program, "s_planeU"),
        GLES20.glGetUniformLocation(program, "s_planeV")
    )
    private val vertexMatrixLocation = GLES20.glGetUniformLocation(program, "u_vertexMatrix")
    private val textureMatrixLocation = GLES20.glGetUniformLocation(program, "u_textureMatrix")
    private val vertexBuffers = GlUtils.createVertexBuffers(
        BlurPass.QUAD_VERTICES, BlurPass.TEX_COORDS, BlurPass.FLIPPED_TEX_COORDS
    )

    /**
     * [colorFormat] is the decoder's MediaCodec colour format. The planes always arrive split into
     * three textures, so every 4:2:0 format is drawn the same way.
     */
    fun transform(colorFormat: Int, flipped: Boolean, planes: IntArray, vertexMatrix: FloatArray, textureMatrix: FloatArray) {
        GLES20.glUseProgram(program)
        GlUtils.bindVec3Attribute(vertexBuffers[0], positionLocation)
        GlUtils.bindVec2Attribute(if (flipped) vertexBuffers[2] else vertexBuffers[1], texCoordLocation)
        GLES20.glUniformMatrix4fv(vertexMatrixLocation, 1, false, vertexMatrix, 0)
        GLES20.glUniformMatrix4fv(textureMatrixLocation, 1, false, textureMatrix, 0)
        planeLocations.forEachIndexed { unit, location ->
            GlUtils.bindTextureUnit(unit, location, planes[unit], false)
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GlUtils.disableVertexAttribArrays(positionLocation, texCoordLocation)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        GLES20.glUseProgram(0)
    }

    override fun release() {
        GLES20.glDeleteProgram(program)
        GlUtils.deleteBuffers(*vertexBuffers)
    }
}
