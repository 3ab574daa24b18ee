package app.editor.listeners;

import android.view.View;

import com.fenriro.sdk.veui.ui.widget.EditorOverlayView;

/**
 * Click listener of an {@link EditorOverlayView} that notifies its callback and updates the overlay.
 */
public final class EditorOverlayDismissListener implements View.OnClickListener {

    /**
     * Refers to {@link EditorOverlayView}
     */
    private final EditorOverlayView overlayView;

    public EditorOverlayDismissListener(EditorOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    /**
     * Notify the overlay callback, then update the overlay
     */
    @Override
    public void onClick(View view) {
        // The callback runs first. The overlay is updated through setState(100) even when no callback is
        // set.
        EditorOverlayView.EditorActionCallback callback = overlayView.getCallback();
        if (callback != null) {
            callback.onEditorApplied(2005);
        }
        overlayView.setState(100);
    }
}
