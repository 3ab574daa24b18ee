package ly.img.android.opengl.egl

import android.graphics.SurfaceTexture
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import ly.img.android.opengl.canvas.GlViewport

/** The EGL objects of one GL thread: display, config, context and the surface it draws into. */
class EglContextHelper {
    lateinit var surfaceTexture: SurfaceTexture
    var eglSurface: EGLSurface? = null
    lateinit var viewport: GlViewport
    lateinit var configChooser: ConfigChooser
    lateinit var contextFactory: DefaultContextFactory
    lateinit var egl: EGL10
    var eglDisplay: EGLDisplay? = null
    var eglConfig: EGLConfig? = null
    var eglContext: EGLContext? = null
}
