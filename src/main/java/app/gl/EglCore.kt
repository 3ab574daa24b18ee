/*
 * Owns one EGL display and one rendering context, and creates the window and pbuffer surfaces that
 * draw through them. The constructor initialises the display, then picks a config and a context,
 * trying GLES 3 first when asked and falling back to GLES 2. The chosen config is kept, so every
 * later surface matches the context. Surfaces are made current, swapped and destroyed through the
 * core, and after releaseEgl no other method should be called.
 */
package app.gl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface

/**
 * One EGL display and context. [flags]: 1 makes the config recordable (for MediaCodec input
 * surfaces), 2 tries GLES 3 before GLES 2. [sharedContext] may be null.
 */
class EglCore(sharedContext: EGLContext?, flags: Int) {
    /**
     * Stays EGL_NO_DISPLAY after releaseEgl, so a second release call skips the EGL teardown.
     */
    @JvmField
    var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY

    @JvmField
    var context: EGLContext = EGL14.EGL_NO_CONTEXT

    /**
     * Set only together with context when a context is created, and cleared to null by releaseEgl.
     */
    private var config: EGLConfig? = null

    init {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        // The version array receives the major and minor EGL version; a failure here ends
        // construction with an IllegalStateException.
        check(EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) { "unable to initialize EGL14" }
        val shared = sharedContext ?: EGL14.EGL_NO_CONTEXT
        // Example: flags 3 asks for a recordable config and tries GLES 3 first; if no ES3 config
        // matches, context is still EGL_NO_CONTEXT and the next line retries with GLES 2.
        if (flags and FLAG_TRY_GLES3 != 0) createContext(flags, 3, shared)
        if (context == EGL14.EGL_NO_CONTEXT) createContext(flags, 2, shared)
        check(context != EGL14.EGL_NO_CONTEXT) { "unable to create an EGL context" }
    }

    private fun createContext(flags: Int, glVersion: Int, shared: EGLContext) {
        val renderable = if (glVersion == 3) EGLExt.EGL_OPENGL_ES3_BIT_KHR else EGL14.EGL_OPENGL_ES2_BIT
        val attribs = mutableListOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, renderable
        )
        if (flags and FLAG_RECORDABLE != 0) attribs += listOf(EGL_RECORDABLE_ANDROID, 1)
        attribs += EGL14.EGL_NONE
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        // Asks for at most one matching config; when the call fails or nothing matches, context
        // stays unset so the constructor can fall back or throw.
        if (!EGL14.eglChooseConfig(eglDisplay, attribs.toIntArray(), 0, configs, 0, 1, count, 0) || count[0] == 0) return
        val ctx = EGL14.eglCreateContext(
            eglDisplay, configs[0], shared, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, glVersion, EGL14.EGL_NONE), 0
        )
        // The error is read right after eglCreateContext, so a failed create leaves both config
        // and context untouched.
        if (EGL14.eglGetError() == EGL14.EGL_SUCCESS) {
            config = configs[0]
            context = ctx
        }
    }

    /**
     * Uses the config chosen in the constructor; any EGL error throws with its hex code.
     */
    fun createWindowSurface(surface: Any): EGLSurface {
        val eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, config, surface, intArrayOf(EGL14.EGL_NONE), 0)
        checkEglError("eglCreateWindowSurface")
        return eglSurface
    }

    fun createOffscreenSurface(width: Int, height: Int): EGLSurface {
        val attribs = intArrayOf(EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE)
        val eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, config, attribs, 0)
        checkEglError("eglCreatePbufferSurface")
        return eglSurface
    }

    fun makeCurrent(surface: EGLSurface) {
        check(EGL14.eglMakeCurrent(eglDisplay, surface, surface, context)) { "eglMakeCurrent failed" }
    }

    fun makeNoneCurrent() {
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
    }

    fun swapBuffers(surface: EGLSurface): Boolean = EGL14.eglSwapBuffers(eglDisplay, surface)

    fun setPresentationTime(surface: EGLSurface, nanos: Long) {
        EGLExt.eglPresentationTimeANDROID(eglDisplay, surface, nanos)
    }

    fun releaseSurface(surface: EGLSurface) {
        EGL14.eglDestroySurface(eglDisplay, surface)
    }

    /** Destroys the context and lets go of the display; the core is unusable afterwards. */
    fun releaseEgl() {
        // Nothing is current after makeNoneCurrent, so the context can be destroyed and the
        // display terminated.
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            makeNoneCurrent()
            EGL14.eglDestroyContext(eglDisplay, context)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(eglDisplay)
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY
        context = EGL14.EGL_NO_CONTEXT
        config = null
    }

    private fun checkEglError(op: String) {
        val error = EGL14.eglGetError()
        check(error == EGL14.EGL_SUCCESS) { "$op: EGL error 0x${Integer.toHexString(error)}" }
    }

    companion object {
        const val FLAG_RECORDABLE = 1
        const val FLAG_TRY_GLES3 = 2
        private const val EGL_RECORDABLE_ANDROID = 0x3142
    }
}
