package app.gl;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric's EGL14 leaves EGL_NO_DISPLAY, EGL_NO_CONTEXT and EGL_NO_SURFACE null (a device's
 * native class init sets them to handle 0), and EglCore starts from them: tests that run the
 * export's GL thread set them as the device does (the rest is Robolectric's own EGL14 shadow).
 */
public final class EglNoHandles {
    private EglNoHandles() {
    }

    public static void install() {
        EGL14.EGL_NO_DISPLAY = ReflectionHelpers.callConstructor(EGLDisplay.class, ClassParameter.from(long.class, 0L));
        EGL14.EGL_NO_CONTEXT = ReflectionHelpers.callConstructor(EGLContext.class, ClassParameter.from(long.class, 0L));
        EGL14.EGL_NO_SURFACE = ReflectionHelpers.callConstructor(EGLSurface.class, ClassParameter.from(long.class, 0L));
    }
}
