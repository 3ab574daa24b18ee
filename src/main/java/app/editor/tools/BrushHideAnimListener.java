/*
 * Sets the brush tool panel's preview popup to GONE when the animation this listener is attached
 * to ends.
 */
package app.editor.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import ly.img.android.pesdk.ui.panels.BrushToolPanel;

public class BrushHideAnimListener extends AnimatorListenerAdapter {
    public final BrushToolPanel panel;

    public BrushHideAnimListener(BrushToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still hides
        // the popup.
        this.panel.brushPreviewPopup.setVisibility(View.GONE);
    }
}
