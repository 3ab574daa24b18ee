package ui.preview.render.frame;

import android.view.View;

/** Posted for each prepared frame: redraws the preview view's overlay on the main thread. */
public final class FrameRenderTask implements Runnable {
    public final FrameRenderer renderer;

    public FrameRenderTask(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        if (renderer.callback instanceof View) {
            ((View) renderer.callback).invalidate();
        }
    }
}
