/*
 * Slides the floating button toward targetX and targetY over 400 ms by reposting itself on the
 * main looper; callers set the targets and startTime before posting, and it stops once the button
 * is detached or the time is up.
 */
package app.floatingbutton;

import android.os.Handler;
import android.os.Looper;

public class EdgeSnapAnimator implements Runnable {

    public long startTime;
    public float targetX;
    public float targetY;

    public final FloatingRecordButton button;
    public final Handler handler;

    public EdgeSnapAnimator(FloatingRecordButton fab, RecordingTimerTask callback) {
        this.button = fab;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void run() {
        if (button.getParent() != null) {
            float progress = Math.min(1f, (System.currentTimeMillis() - startTime) / 400f);
            // Starts from lastX, which moveTo rewrites every frame, so each step covers a share of
            // the remaining gap, and at progress 1 it lands exactly on the target.
            float newX = button.controller.lastX + (targetX - button.controller.lastX) * progress;
            float newY = button.controller.lastY + (targetY - button.controller.lastY) * progress;
            button.moveTo((int) newX, (int) newY);

            if (progress < 1f) {
                handler.post(this);
            }
        }
    }
}
