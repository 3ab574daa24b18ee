/*
 * Runnable that calls g on the held CameraView each time it runs.
 */
package ui.preview;

import ly.img.android.acs.CameraView;

public class ScreenTracker implements Runnable {

    public final CameraView view;

    public ScreenTracker(CameraView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.g();
    }
}
