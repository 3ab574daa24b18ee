/*
 * Reacts to the soft keyboard and shows the hint bubble beside the recording button. When the
 * input method is accepting text, it sets the status-bar adjustment flag and snaps the button to
 * an edge. Separately, while not recording and once the button has saved params with a nonzero
 * left margin, it adds the hint bubble once and schedules its placement.
 */
package app.floatingbutton;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class KeyboardVisibilityTask implements Runnable {

    public final RecordingFabController controller;
    public final Activity activity;

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isKeyboardActive = imm != null && imm.isAcceptingText();
        if (isKeyboardActive) {
            controller.adjustForStatusBar = true;
            if (controller.fab != null) {
                controller.fab.snapToEdge();
            }
        }
        if (!controller.recording && controller.buttonParams != null && !controller.menuShown && controller.buttonParams.leftMargin != 0) {
            // Set before adding, so later runs skip this block; adding a view that already has a
            // parent would throw.
            controller.menuShown = true;

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            // Check if hint bubble exists before setting its layout params and posting the task.
            if (controller.hintBubble != null) {
                controller.hintBubble.setLayoutParams(lp);
                // Delayed 100 ms so the bubble has been measured, because LayoutParamsUpdateTask
                // reads its width and height.
                controller.hintBubble.postDelayed(new LayoutParamsUpdateTask(controller, lp), 100);
            }

            // Check if container exists before calling addView
            if (controller.container != null) {
                // Check if hintBubble is null before adding it in the container
                if (controller.hintBubble != null) {
                    controller.container.addView(controller.hintBubble);
                }
            }
        }
    }


    public KeyboardVisibilityTask(@NonNull RecordingFabController controller, @NonNull Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }
}
