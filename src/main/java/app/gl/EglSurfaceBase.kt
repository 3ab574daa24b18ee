package app.gl

import android.opengl.EGL14
import android.opengl.EGLSurface

/** An EGL surface of one [EglCore]: a window ([FrameRenderer]) or a pbuffer ([PbufferSurface]). */
open class EglSurfaceBase(@JvmField val eglCore: EglCore) {
    @JvmField
    var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE

    val width: Int get() = eglCore.querySurface(eglSurface, EGL14.EGL_WIDTH)
    val height: Int get() = eglCore.querySurface(eglSurface, EGL14.EGL_HEIGHT)

    fun createWindowSurface(surface: Any) {
        check(eglSurface == EGL14.EGL_NO_SURFACE) { "surface already created" }
        eglSurface = eglCore.createWindowSurface(surface)
    }

    fun createOffscreenSurface(width: Int, height: Int) {
        check(eglSurface == EGL14.EGL_NO_SURFACE) { "surface already created" }
        eglSurface = eglCore.createOffscreenSurface(width, height)
    }

    fun makeCurrent() = eglCore.makeCurrent(eglSurface)

    fun swapBuffers(): Boolean = eglCore.swapBuffers(eglSurface)

    /** Nanoseconds; applies to the next [swapBuffers]. */
    fun setPresentationTime(nanos: Long) = eglCore.setPresentationTime(eglSurface, nanos)

    fun releaseEglSurface() {
        eglCore.releaseSurface(eglSurface)
        eglSurface = EGL14.EGL_NO_SURFACE
    }
}
