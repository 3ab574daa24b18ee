/*
 * Wraps an Android Surface in an EGL window surface so GL rendering lands on it. The constructor
 * gets the default display, initializes EGL and picks the first config that matches a fixed
 * attribute list. It then creates the window surface and a GlMakeCurrent for that display and
 * surface, throwing RuntimeException at the first step that fails. Callers switch the surface on
 * and off through makeCurrent, check EGL calls with checkError and call release when done.
 */
package video.encode.session;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

import ly.img.android.opengl.canvas.GlMakeCurrent;

public final class EglSurface {
    public GlMakeCurrent makeCurrent;
    public EGLDisplay eglDisplay;
    public EGLSurface eglSurface;
    public Surface surface;

    public EglSurface(Surface surface) {
        this.surface = surface;
        this.eglDisplay = EGL14.EGL_NO_DISPLAY;
        EGLContext eGLContext = EGL14.EGL_NO_CONTEXT;
        this.eglSurface = EGL14.EGL_NO_SURFACE;
        this.eglDisplay = EGL14.eglGetDisplay(0);
        // eglInitialize writes the major and minor version into indices 0 and 1.
        int[] version = new int[2];
        if (this.eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        } else if (EGL14.eglInitialize(this.eglDisplay, version, 0, version, 1)) {
            EGLConfig[] eGLConfigArr = new EGLConfig[1];
            int[] numConfigs = new int[1];
            // A list of key/value pairs closed by a terminator; only one matching config is
            // requested, and that first match is used.
            if (EGL14.eglChooseConfig(this.eglDisplay, new int[]{12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12610, 1, 12344}, 0, eGLConfigArr, 0, eGLConfigArr.length, numConfigs, 0) && numConfigs[0] > 0) {
                EGLConfig eGLConfig = eGLConfigArr[0];
                checkError("eglCreateContext RGB888+recordable ES2");
                EGL14.eglGetCurrentContext();
                // The attribute list holds only the terminator, so the window surface is created
                // with default attributes.
                EGLSurface eglCreateWindowSurface = EGL14.eglCreateWindowSurface(this.eglDisplay, eGLConfig, this.surface, new int[]{12344}, 0);
                if (eglCreateWindowSurface != null && eglCreateWindowSurface != EGL14.EGL_NO_SURFACE) {
                    this.eglSurface = eglCreateWindowSurface;
                    Object companion = GlMakeCurrent.Companion;
                    EGLDisplay display = this.eglDisplay;
                    EGLSurface windowSurface = this.eglSurface;
                    this.makeCurrent = new GlMakeCurrent(display, windowSurface);
                    return;
                }
                EGL14.eglTerminate(this.eglDisplay);
                throw new RuntimeException("surface was null");
            }
            EGL14.eglTerminate(this.eglDisplay);
            throw new RuntimeException("unable to find RGB888+recordable ES2 EGL config");
        } else {
            throw new RuntimeException("unable to initialize EGL14");
        }
    }

    /**
     * eglGetError returns and clears the most recent error. Any value other than success becomes a
     * RuntimeException whose message ends in the hex code; for example, 12289 gives "...: EGL
     * error: 0x3001".
     */
    public final void checkError(String str) {
        int eglGetError = EGL14.eglGetError();
        // 12288 is EGL_SUCCESS
        if (eglGetError != 12288) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(": EGL error: 0x");
            sb.append(Integer.toHexString(eglGetError));
            throw new RuntimeException(sb.toString());
        }
    }

    public final void release() {
        // EGL teardown runs only while a display is held; resetting the handles below makes a
        // repeated call skip it.
        if (this.eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(this.eglDisplay, this.eglSurface);
            EGL14.eglTerminate(this.eglDisplay);
        }
        // The wrapped Surface is released whether or not a display was held.
        this.surface.release();
        this.eglDisplay = EGL14.EGL_NO_DISPLAY;
        EGLContext eGLContext = EGL14.EGL_NO_CONTEXT;
        this.eglSurface = EGL14.EGL_NO_SURFACE;
    }
}
