package app.gl

import android.graphics.Bitmap
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLES30
import android.opengl.GLUtils
import android.opengl.Matrix
import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** OpenGL ES helpers shared by the renderers: programs, textures, buffers and error checks. */
object GlUtils {
    private const val TAG = "GlUtils"

    /** Shared 4x4 identity; callers must not write into it (use [copyIdentityMatrix] for that). */
    @JvmField
    val identityMatrix: FloatArray = copyIdentityMatrix()

    @JvmStatic
    fun copyIdentityMatrix(): FloatArray = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    /** Compiles both shaders and links them; throws with the GL info log on failure. */
    @JvmStatic
    fun createProgram(vertexSource: String, fragmentSource: String): Int {
        val vertex = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource)
        val fragment = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertex)
        GLES20.glAttachShader(program, fragment)
        GLES20.glLinkProgram(program)
        GLES20.glDeleteShader(vertex)
        GLES20.glDeleteShader(fragment)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        if (status[0] != GLES20.GL_TRUE) {
            val log = GLES20.glGetProgramInfoLog(program)
            GLES20.glDeleteProgram(program)
            throw RuntimeException("Could not link program: $log")
        }
        return program
    }

    private fun compileShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            val log = GLES20.glGetShaderInfoLog(shader)
            GLES20.glDeleteShader(shader)
            throw RuntimeException("Could not compile shader $type: $log")
        }
        return shader
    }

    /** Throws when GL reports an error; [op] names the step in the message. */
    @JvmStatic
    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) throw RuntimeException("$op: glError 0x${Integer.toHexString(error)}")
    }

    /** Like [checkGlError], and returns the (no) error code so it can initialise a field. */
    @JvmStatic
    fun checkGlErrorAndReturn(op: String): Int {
        checkGlError(op)
        return GLES20.GL_NO_ERROR
    }

    /** Logs a pending GL error instead of throwing. */
    @JvmStatic
    fun logGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) Log.e(TAG, "$op: glError 0x${Integer.toHexString(error)}")
    }

    /** Binds [textureId] to texture [unit] and points the sampler at [location] to it. */
    @JvmStatic
    fun bindTextureUnit(unit: Int, location: Int, textureId: Int, cubeMap: Boolean) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit)
        GLES20.glBindTexture(if (cubeMap) GLES11Ext.GL_TEXTURE_EXTERNAL_OES else GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(location, unit)
    }

    @JvmStatic
    fun bindVec3Attribute(vbo: Int, location: Int) = bindAttribute(vbo, location, 3)

    @JvmStatic
    fun bindVec2Attribute(vbo: Int, location: Int) = bindAttribute(vbo, location, 2)

    private fun bindAttribute(vbo: Int, location: Int, size: Int) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo)
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, size * 4, 0)
        GLES20.glEnableVertexAttribArray(location)
    }

    @JvmStatic
    fun disableVertexAttribArrays(vararg locations: Int) = locations.forEach { GLES20.glDisableVertexAttribArray(it) }

    @JvmStatic
    fun deletePrograms(vararg programs: Int) = programs.forEach { GLES20.glDeleteProgram(it) }

    @JvmStatic
    fun deleteTextures(vararg textures: Int) = GLES20.glDeleteTextures(textures.size, textures, 0)

    @JvmStatic
    fun deleteBuffers(vararg buffers: Int) = GLES20.glDeleteBuffers(buffers.size, buffers, 0)

    @JvmStatic
    fun deleteVertexArrays(vararg arrays: Int) = GLES30.glDeleteVertexArrays(arrays.size, arrays, 0)

    /** Premultiplied-alpha blending. */
    @JvmStatic
    fun enableAlphaBlend() {
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
    }

    /** Draws into [framebuffer] over the whole width x height and clears it to transparent. */
    @JvmStatic
    fun bindFramebufferAndClear(framebuffer: Int, width: Int, height: Int) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
        GLES20.glViewport(0, 0, width, height)
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }

    /** Fills [data] into the array buffer [buffer] (static draw). */
    @JvmStatic
    fun uploadBufferData(buffer: Int, data: FloatArray) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffer)
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, data.size * 4, floatBuffer(data), GLES20.GL_STATIC_DRAW)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
    }

    @JvmStatic
    fun createVertexBuffer(data: FloatArray): Int = createVertexBuffers(data)[0]

    /** One array buffer per data array, in order. */
    @JvmStatic
    fun createVertexBuffers(vararg data: FloatArray): IntArray {
        val buffers = IntArray(data.size)
        GLES20.glGenBuffers(buffers.size, buffers, 0)
        data.forEachIndexed { i, array -> uploadBufferData(buffers[i], array) }
        return buffers
    }

    /** Fills [textureIds] with new 2D textures (linear, clamped). */
    @JvmStatic
    fun createTextures(textureIds: IntArray) {
        GLES20.glGenTextures(textureIds.size, textureIds, 0)
        textureIds.forEach { setupTexture(GLES20.GL_TEXTURE_2D, it) }
    }

    @JvmStatic
    fun createTexture(): Int = IntArray(1).also { createTextures(it) }[0]

    /** A texture for SurfaceTexture frames (GL_TEXTURE_EXTERNAL_OES). */
    @JvmStatic
    fun createExternalTexture(): Int {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        setupTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, ids[0])
        return ids[0]
    }

    private fun setupTexture(target: Int, id: Int) {
        GLES20.glBindTexture(target, id)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glBindTexture(target, 0)
    }

    /** Loads [bitmap] into the 2D texture [textureId]; recycles it afterwards when [recycle]. */
    @JvmStatic
    fun uploadBitmap(textureId: Int, bitmap: Bitmap, recycle: Boolean) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        if (recycle) bitmap.recycle()
    }

    private fun floatBuffer(data: FloatArray) =
        ByteBuffer.allocateDirect(data.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(data)
            position(0)
        }
}
