/*
 * Scales the bitmap held by a DrawTask to fit a 24 by 24 box and passes the result to that task's
 * ready listener, using the task's count and flags as the two source sides.
 */
package app.media2;

import app.capture.util.SdkUtils;

public class BitmapSizeTask implements Runnable {
    public final DrawTask target;

    @Override
    public void run() {
        int width = this.target.count;
        // Shrinks one side of the 24x24 box so the bitmap keeps its aspect ratio
        final float[] array = {24.0f, 24.0f};
        float scale;
        final int target = this.target.flags;
        // Example: count 200 and flags 100 take the second branch, so array[1] becomes 100 / 200 *
        // 24 = 12 and the result is 24 by 12; equal values keep 24 by 24.
        if (target > width) {
            scale = width;
            array[0] = scale / target * 24.0f;
        } else if (target < width) {
            scale = target;
            array[1] = scale / width * 24.0f;
        }
        this.target.readyListener.onBitmapReady(SdkUtils.scaleBitmap(this.target.bitmap, array[0], array[1]));
    }

    public BitmapSizeTask(DrawTask target) {
        this.target = target;
    }
}
