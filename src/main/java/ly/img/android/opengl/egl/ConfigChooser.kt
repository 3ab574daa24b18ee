package ly.img.android.opengl.egl

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay

/**
 * The EGL config the GL thread asks for: RGBA 8888 with a 16 bit depth buffer, renderable with
 * OpenGL ES 2.
 */
class ConfigChooser(
    val redSize: Int = 8,
    val greenSize: Int = 8,
    val blueSize: Int = 8,
    val alphaSize: Int = 8,
    val depthSize: Int = 16,
    val stencilSize: Int = 0,
) {
    val configSpec = intArrayOf(
        EGL10.EGL_RED_SIZE, redSize,
        EGL10.EGL_GREEN_SIZE, greenSize,
        EGL10.EGL_BLUE_SIZE, blueSize,
        EGL10.EGL_ALPHA_SIZE, alphaSize,
        EGL10.EGL_DEPTH_SIZE, depthSize,
        EGL10.EGL_STENCIL_SIZE, stencilSize,
        EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
        EGL10.EGL_NONE,
    )

    companion object {
        private const val EGL_OPENGL_ES2_BIT = 4

        /** The value of [attribute] in [config], 0 when EGL cannot tell it. */
        @JvmStatic
        fun getConfigAttribute(egl: EGL10, display: EGLDisplay?, config: EGLConfig?, attribute: Int): Int {
            val value = IntArray(1)
            return if (egl.eglGetConfigAttrib(display, config, attribute, value)) value[0] else 0
        }
    }
}
