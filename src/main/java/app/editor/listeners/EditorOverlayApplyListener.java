package app.editor.listeners;

import android.view.View;

import com.fenriro.sdk.veui.ui.widget.EditorOverlayView;

/**
 * Click listener of an {@link EditorOverlayView} that notifies its callback and updates the overlay.
 */
public final class EditorOverlayApplyListener implements View.OnClickListener {

    /**
     * Refers to {@link EditorOverlayView}
     */
    private final EditorOverlayView overlayView;

    public EditorOverlayApplyListener(EditorOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    /**
     * Notify the overlay callback, then update the overlay
     */
    @Override
    public void onClick(View view) {
        // The callback runs first. The overlay is updated through undoTimelineEffect() even when
        // no callback is set.
        EditorOverlayView.EditorActionCallback callback = overlayView.getCallback();
        if (callback != null) {
            callback.onUndoRequested();
        }
        overlayView.undoTimelineEffect();
    }
}
