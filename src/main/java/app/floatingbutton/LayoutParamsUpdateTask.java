/*
 * Places the hint bubble so its right side meets the recording button's left margin, with a top
 * derived from the button's top and height. Nothing happens if the bubble or the button params are
 * missing.
 */
package app.floatingbutton;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class LayoutParamsUpdateTask implements Runnable {

    public final RecordingFabController controller;
    public final FrameLayout.LayoutParams lp;

    @Override
    public void run() {
        if (controller.hintBubble != null) {
            if (controller.buttonParams != null) {
                lp.leftMargin = controller.buttonParams.leftMargin - controller.hintBubble.getWidth();
                lp.rightMargin = controller.maxX - controller.buttonParams.leftMargin;
                // Integer arithmetic: top 500, height 168, normalSize 120 and bubble height 60
                // give 500 + (144 - 60) / 2 = 542.
                lp.topMargin = controller.buttonParams.topMargin + ((controller.buttonParams.height + controller.normalSize) / 2 - controller.hintBubble.getHeight()) / 2;
                controller.hintBubble.setLayoutParams(lp);
            }
        }
    }


    public LayoutParamsUpdateTask(@NonNull RecordingFabController controller, FrameLayout.LayoutParams lp) {
        this.controller = controller;
        this.lp = lp;
    }
}
