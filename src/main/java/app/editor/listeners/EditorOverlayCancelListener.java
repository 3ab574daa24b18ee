package app.editor.listeners;

import android.view.View;

import com.fenriro.sdk.veui.ui.widget.EditorOverlayView;

/**
 * Click listener of an {@link EditorOverlayView} that notifies its callback.
 */
public final class EditorOverlayCancelListener implements View.OnClickListener {

    /**
     * Refers to {@link EditorOverlayView}
     */
    private final EditorOverlayView overlayView;

    public EditorOverlayCancelListener(EditorOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    /**
     * Notify the overlay callback
     */
    @Override
    public void onClick(View view) {
        // Only the callback is notified, and 2005 is passed unchanged. The overlay is not changed
        // here, so with no callback set the click does nothing.
        EditorOverlayView.EditorActionCallback callback = overlayView.getCallback();
        if (callback != null) {
            callback.onEditorCancelled(2005);
        }
    }
}
