package app.gfx.blur

import android.opengl.GLES20
import app.gl.GlUtils
import app.media.audio.Releasable

/**
 * Draws a YUV 4:2:0 frame kept in two textures (Y in the red channel of the first, U and V in the
 * red and green channels of the second) as RGB onto the current framebuffer, as a full-screen
 * quad with the same matrices as [Blitter]. The colours follow CameraFrameRenderer's own
 * captureImage conversion (the first chroma plane weighs on red), in video range (Y 16..235) when
 * [videoRange] is set, else full range. Create, draw and release on the GL thread.
 */
class YuvBlitter(
    private val videoRange: Boolean
) : Releasable {
    private val program = GlUtils.createProgram(
        BlurPass.VERTEX_SHADER,
        """
        precision mediump float;
        varying vec2 v_texCoord;
        uniform sampler2D s_yMap;
        uniform sampler2D s_uvMap;
        void main() {
            float y = texture2D(s_yMap, v_texCoord).r;
            vec2 uv = texture2D(s_uvMap, v_texCoord).rg - vec2(0.5, 0.5);
            ${if (videoRange) "y = 1.164 * max(y - 0.0625, 0.0);" else ""}
            gl_FragColor = vec4(
                clamp(y + 1.596 * uv.x, 0.0, 1.0),
                clamp(y - 0.813 * uv.x - 0.391 * uv.y, 0.0, 1.0),
                clamp(y + 2.018 * uv.y, 0.0, 1.0),
                1.0);
        }
        """
    )
    private val positionLocation = GLES20.glGetAttribLocation(program, "a_position")
    private val texCoordLocation = GLES20.glGetAttribLocation(program, "a_texCoord")
    private val yMapLocation = GLES20.glGetUniformLocation(program, "s_yMap")
    private val uvMapLocation = GLES20.glGetUniformLocation(program, "s_uvMap")
    private val vertexMatrixLocation = GLES20.glGetUniformLocation(program, "u_vertexMatrix")
    private val textureMatrixLocation = GLES20.glGetUniformLocation(program, "u_textureMatrix")
    private val vertexBuffers = GlUtils.createVertexBuffers(
        BlurPass.QUAD_VERTICES, BlurPass.TEX_COORDS, BlurPass.FLIPPED_TEX_COORDS
    )

    /** [textures] holds the Y texture, then the UV texture. */
    fun draw(flipped: Boolean, textures: IntArray, vertexMatrix: FloatArray, textureMatrix: FloatArray) {
        GLES20.glUseProgram(program)
        GlUtils.bindVec3Attribute(vertexBuffers[0], positionLocation)
        GlUtils.bindVec2Attribute(if (flipped) vertexBuffers[2] else vertexBuffers[1], texCoordLocation)
        GLES20.glUniformMatrix4fv(vertexMatrixLocation, 1, false, vertexMatrix, 0)
        GLES20.glUniformMatrix4fv(textureMatrixLocation, 1, false, textureMatrix, 0)
        GlUtils.bindTextureUnit(0, yMapLocation, textures[0], false)
        GlUtils.bindTextureUnit(1, uvMapLocation, textures[1], false)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GlUtils.disableVertexAttribArrays(positionLocation, texCoordLocation)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glUseProgram(0)
    }

    override fun release() {
        GLES20.glDeleteProgram(program)
        GlUtils.deleteBuffers(*vertexBuffers)
    }
}
