package app.editor.tools;

import ly.img.android.pesdk.ui.panels.StickerToolPanel;

/**
 * Wraps one panel so its call can be passed wherever a Runnable is expected.
 */
public class StickerPanelRunnable implements Runnable {
    public final StickerToolPanel panel;

    public StickerPanelRunnable(StickerToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.e.e();
    }
}
