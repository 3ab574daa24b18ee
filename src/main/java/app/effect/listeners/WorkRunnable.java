/*
 * Runs a Kotlin callback on the executing thread with a newly created EGL context made current and
 * no surface bound. Afterward it unbinds and destroys that context and releases the thread's EGL
 * state, even if the callback throws.
 */
package app.effect.listeners;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

import app.gl.EglCore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WorkRunnable implements Runnable {
    public final Function0<Unit> work;

    public WorkRunnable(Function0<Unit> work) {
        this.work = work;
    }

    @Override
    public final void run() {
        Function0 work = this.work;
        Intrinsics.checkNotNullParameter(work, "$work");
        new EglCore((EGLContext) null, 2).makeCurrent(EGL14.EGL_NO_SURFACE);
        // The display and context are read back from the current EGL state, so the finally block
        // tears down exactly the context made current above.
        EGLDisplay display = EGL14.eglGetCurrentDisplay();
        EGLContext context = EGL14.eglGetCurrentContext();
        try {
            work.invoke();
        } finally {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
        }
    }
}
