/*
 * Contract for something rendered through a GL release listener, exposing its readiness, state and
 * EGL context.
 */
package render.core;

import app.editor.core.render.gl.GlReleaseListener;

import javax.microedition.khronos.egl.EGLContext;

public interface RenderTarget {
    boolean isReady();

    void bindTarget(GlReleaseListener instance);

    void render(GlReleaseListener toDefaultSurfaceRenderer, boolean clearBackground);

    GlReleaseListener.State getState();

    EGLContext getEglContext();

}
