/*
 * Owns two LutRenderer instances, a ServiceManager and a Blitter each built with false, and
 * releases them together, first then second.
 */
package app.render.effect;

import app.media.audio.Releasable;
import app.gfx.blur.Blitter;
import app.gfx.blur.LutRenderer;
import app.video.engine.media.gfx.blur.ServiceManager;

public class RenderTargetPair implements Releasable {

    public final LutRenderer first = new ServiceManager(false);
    public final LutRenderer second = new Blitter(false);

    @Override
    public void release() {
        first.release();
        second.release();
    }
}
