/*
 * Draws a drawable onto a canvas, then queues BitmapSizeTask on the background executor and passes
 * it this task, so the listener, bitmap, count and flags held here go with it.
 */
package app.media2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.instabug.library.util.BitmapUtils;

import threading.BackgroundExecutor;

public class DrawTask implements Runnable {

    public final Drawable drawable;
    public final Canvas canvas;
    public final int count;
    public final int flags;
    public final BitmapUtils.OnBitmapReady readyListener;
    public final Bitmap bitmap;

    public DrawTask(final Drawable drawable, final Canvas canvas, final int count, final int flags, final BitmapUtils.OnBitmapReady readyListener, final Bitmap bitmap) {
        this.drawable = drawable;
        this.canvas = canvas;
        this.count = count;
        this.flags = flags;
        this.readyListener = readyListener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The bounds span the whole canvas, so the drawable is scaled to fill it rather than drawn
        // at its own intrinsic size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // Queued only after drawing, so the next step sees the finished canvas.
        BackgroundExecutor.execute(new BitmapSizeTask(this));
    }
}
