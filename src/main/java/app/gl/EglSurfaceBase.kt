package app.gl

import android.opengl.EGL14
import android.opengl.EGLSurface

/** An EGL surface of one [EglCore]: a window ([FrameRenderer]) or a pbuffer ([PbufferSurface]). */
open class EglSurfaceBase(@JvmField val eglCore: EglCore) {
    @JvmField
    var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE

    fun createWindowSurface(surface: Any) {
        eglSurface = eglCore.createWindowSurface(surface)
    }

    fun createOffscreenSurface(width: Int, height: Int) {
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
