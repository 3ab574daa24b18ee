/*
 * Pairs an effect source and a renderer with a time range, copying the six start and end values of
 * the given EffectTimeRange into this subclass. renderFrame draws through the renderer with
 * whatever buffer timeSource returns at call time. release() does nothing, so the renderer and
 * drawable must be released by whoever owns them.
 */
package app.render.effect;

import app.timeline.EffectTimeRange;
import app.media.audio.Releasable;
import gl.render.EffectSource;
import gl.render.RenderParamsProvider;
import gl.render.Renderer;

public class GLTimedEffect extends EffectTimeRange implements Releasable {

    public final EffectSource drawable;
    public final Renderer renderer;
    public final RenderParamsProvider timeSource;

    public GLTimedEffect(
            EffectSource drawable, Renderer renderer, EffectTimeRange timeRange, RenderParamsProvider timeSource) {
        super(
                timeRange.getStartWindow(),
                timeRange.getStartTime(),
                timeRange.getStartTotal(),
                timeRange.getEndWindow(),
                timeRange.getEndTime(),
                timeRange.getEndTotal());
        this.drawable = drawable;
        this.renderer = renderer;
        this.timeSource = timeSource;
    }

    public void renderFrame(int width, int height, float dx, float dy) {
        renderer.render(width, height, timeSource.getBuffer(), dx, dy);
    }

    /**
     * The type comes from the drawable, not the renderer.
     */
    public int getDrawableType() {
        return (drawable.getType());
    }

    @Override
    public void release() {}

    @Override
    public String toString() {
        return new StringBuilder("GLTimedEffect{ renderer=").append(renderer).append(", drawable=").append(drawable).append("").append(super.toString()).append('}').toString();
    }
}
