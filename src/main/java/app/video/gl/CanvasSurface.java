package app.video.gl;

import android.graphics.Canvas;
import android.view.Surface;

import java.util.concurrent.locks.ReentrantLock;

/**
 * canvas пишет сюда
 */
public class CanvasSurface extends BaseGlTexture {
    public Canvas canvas;

    /**
     * Fair lock, so threads waiting for the canvas get it in arrival order.
     */
    public ReentrantLock canvasLock = new ReentrantLock(true);

    public CanvasSurface() {
        this(1, 1);
    }

    public CanvasSurface(int width, int height) {
        super(width, height);
    }

    /**
     * Takes canvasLock and, when a canvas is returned, leaves it held for unlockCanvas. Otherwise
     * releases it again. Returns null when there is no surface
     * or locking throws.
     */
    public Canvas lockCanvas() {
        canvasLock.lock();

        Canvas locked = null;
        try {
            Surface target = surface;
            locked = target != null ? target.lockCanvas(null) : null;
            canvas = locked;
        } catch (Exception ignored) {
        }

        if (locked == null)
            canvasLock.unlock();

        return locked;
    }

    /**
     * Does nothing unless a canvas is held. Otherwise posts it, releases canvasLock and flags the
     * texture as changed.
     */
    public void unlockCanvas() {
        Canvas current = canvas;
        if (current != null) {
            Surface target = surface;
            if (target != null)
                target.unlockCanvasAndPost(current);

            canvas = null;
            canvasLock.unlock();

            redrawNeeded.set(true);
            frameCount++;
            contentChanged.set(true);
        }
    }

}
