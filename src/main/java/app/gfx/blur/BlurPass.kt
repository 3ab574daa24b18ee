/*
 * Builds a GL program and three vertex buffers at construction. draw binds them, uploads the
 * uniforms for that call and renders a four-vertex triangle strip. Each fragment sums pairs of
 * samples taken at plus and minus every offset along texelSize, weighting each pair by its step's
 * weight.
 */
package app.gfx.blur

import android.opengl.GLES20
import app.gl.GlUtils
import app.media.audio.Releasable

class BlurPass(
    private val externalTexture: Boolean
): Releasable {
    /**
     * Must stay above init, because Kotlin runs initializers and init blocks top to bottom and
     * init compiles this source. No separate centre tap is read, so an offset of 0 adds the centre
     * twice: a weight of 0.25 there contributes 0.5. With u_stepCount 0 the loop is skipped and
     * the output is vec4(0.0).
     */
    private val fragmentShaderSource =
        """
        ${if (externalTexture)
            "#extension GL_OES_EGL_image_external : require"
        else ""
        }
        precision mediump float;
    
        const int MAX_STEP_COUNT = 16;

        varying vec2 v_texCoord;

        uniform ${if (externalTexture) "samplerExternalOES" else "sampler2D"} s_baseMap;
    
        uniform vec2 u_texelSize;
        uniform int u_stepCount;
        uniform float u_weights[MAX_STEP_COUNT];
        uniform float u_offsets[MAX_STEP_COUNT];

        void main() {
            vec4 color = vec4(0.0);
            for(int i = 0; i < u_stepCount; i++) {
                vec2 offset = u_offsets[i] * u_texelSize;
                vec4 texColor = texture2D(s_baseMap, v_texCoord + offset) + texture2D(s_baseMap, v_texCoord - offset);
                color += u_weights[i] * texColor;
            }
            gl_FragColor = color;
        }
    """

    private val program: Int
    private val positionLocation: Int
    private val texCoordLocation: Int
    private val baseMapLocation: Int
    private val vertexMatrixLocation: Int
    private val textureMatrixLocation: Int
    private val texelSizeLocation: Int
    private val stepCountLocation: Int
    private val weightsLocation: Int
    private val offsetsLocation: Int
    private val vertexBuffers: IntArray

    init {
        program = GlUtils.createProgram(VERTEX_SHADER, fragmentShaderSource)
        positionLocation = GLES20.glGetAttribLocation(program, "a_position")
        texCoordLocation = GLES20.glGetAttribLocation(program, "a_texCoord")
        baseMapLocation = GLES20.glGetUniformLocation(program, "s_baseMap")
        vertexMatrixLocation = GLES20.glGetUniformLocation(program, "u_vertexMatrix")
        textureMatrixLocation = GLES20.glGetUniformLocation(program, "u_textureMatrix")
        texelSizeLocation = GLES20.glGetUniformLocation(program, "u_texelSize")
        stepCountLocation = GLES20.glGetUniformLocation(program, "u_stepCount")
        weightsLocation = GLES20.glGetUniformLocation(program, "u_weights")
        offsetsLocation = GLES20.glGetUniformLocation(program, "u_offsets")

        // Buffer 0 holds positions, 1 the regular texture coordinates and 2 the flipped ones; draw
        // picks either 1 or 2.
        val buffers = IntArray(3)
        GLES20.glGenBuffers(buffers.size, buffers, 0)
        GlUtils.uploadBufferData(buffers[0], QUAD_VERTICES)
        GlUtils.uploadBufferData(buffers[1], TEX_COORDS)
        GlUtils.uploadBufferData(buffers[2], FLIPPED_TEX_COORDS)
        vertexBuffers = buffers
    }

    /**
     * weights fixes the step count, and offsets must hold at least weights.size values; the shader
     * arrays have 16 entries. texelSize needs two floats and each matrix needs sixteen.
     */
    fun draw(
        textureId: Int,
        texelSize: FloatArray,
        weights: FloatArray,
        offsets: FloatArray,
        flipped: Boolean,
        vertexMatrix: FloatArray,
        textureMatrix: FloatArray
    ) {
        GLES20.glUseProgram(program)

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffers[0])
        // A stride of 12 bytes is three floats per vertex, matching the X, Y, Z rows of
        // QUAD_VERTICES.
        GLES20.glVertexAttribPointer(
            positionLocation,
            3,
            GLES20.GL_FLOAT,
            false,
            12,
            0
        )
        GLES20.glEnableVertexAttribArray(positionLocation)

        GLES20.glBindBuffer(
            GLES20.GL_ARRAY_BUFFER,
            if (flipped) vertexBuffers[2] else vertexBuffers[1]
        )
        // A stride of 8 bytes is two floats per vertex.
        GLES20.glVertexAttribPointer(
            texCoordLocation,
            2,
            GLES20.GL_FLOAT,
            false,
            8,
            0
        )
        GLES20.glEnableVertexAttribArray(texCoordLocation)

        GLES20.glUniformMatrix4fv(vertexMatrixLocation, 1, false, vertexMatrix, 0)
        GLES20.glUniformMatrix4fv(textureMatrixLocation, 1, false, textureMatrix, 0)

        GlUtils.bindTextureUnit(0, baseMapLocation, textureId, externalTexture)

        GLES20.glUniform2fv(texelSizeLocation, 1, texelSize, 0)
        // The shader loop runs once per weight.
        GLES20.glUniform1i(stepCountLocation, weights.size)
        GLES20.glUniform1fv(weightsLocation, weights.size, weights, 0)
        GLES20.glUniform1fv(offsetsLocation, weights.size, offsets, 0)

        // Four vertices as a strip form two triangles covering -1 to 1 on both axes before
        // u_vertexMatrix is applied.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        // Attributes, the array buffer and the program are unbound afterwards, so later GL code
        // does not inherit this pass's bindings.
        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(texCoordLocation)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)

        GLES20.glUseProgram(0)
    }

    /**
     * Deletes the program and all three buffers, after which draw can no longer be used.
     */
    override fun release() {
        GLES20.glDeleteProgram(program)
        GLES20.glDeleteBuffers(vertexBuffers.size, vertexBuffers, 0)
    }

    companion object {
        /**
         * Positions go through u_vertexMatrix and texture coordinates through u_textureMatrix, and
         * only the xy of the result reaches the fragment shader.
         */
        const val VERTEX_SHADER = """
            uniform mat4 u_textureMatrix;
            uniform mat4 u_vertexMatrix;
        
            attribute vec4 a_position;
            attribute vec2 a_texCoord;
        
            varying vec2 v_texCoord;
        
            void main() {
               gl_Position = u_vertexMatrix * a_position;
               vec4 texCoord = vec4(a_texCoord, 0.0, 1.0);
               v_texCoord = (u_textureMatrix * texCoord).xy;
            }
        """

        val QUAD_VERTICES = floatArrayOf(
            // X, Y, Z
            -1.0f, -1.0f, 0.0f,
            1.0f, -1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f,
            1.0f, 1.0f, 0.0f
        )

        /**
         * The bottom vertices (y = -1) take v = 1 and the top vertices take v = 0.
         */
        val TEX_COORDS = floatArrayOf(
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
        )

        /**
         * The bottom vertices take v = 0 and the top ones v = 1, the reverse of TEX_COORDS.
         */
        val FLIPPED_TEX_COORDS = floatArrayOf(
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f
        )
    }
}
