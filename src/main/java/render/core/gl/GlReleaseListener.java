package render.core.gl;

/**
 * Something that holds resources of a GL context. It is told when its context is released
 * (onRelease) and when a new context takes its place (onRebound), so it can set itself up again.
 */
public abstract class GlReleaseListener {

    public void onRebound() {
    }

    public abstract void onRelease();
}
