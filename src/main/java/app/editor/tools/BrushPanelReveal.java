package app.editor.tools;

import android.view.View;

import ly.img.android.pesdk.ui.panels.BrushToolPanel;

public final class BrushPanelReveal implements Runnable {
    public final BrushToolPanel panel;

    public BrushPanelReveal(BrushToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        BrushToolPanel panel = this.panel;
        // Starts hidden and shifted down by the height of the panel's view.
        panel.slider.setAlpha(0.0F);
        View view = panel.slider;
        // Both views are shifted by the slider's height, so the quick option list moves by the slider's height, not its own. Before
        // layout getHeight() is 0, which leaves no shift.
        view.setTranslationY(view.getHeight());
        panel.quickOptionList.setTranslationY(panel.slider.getHeight());
    }
}
