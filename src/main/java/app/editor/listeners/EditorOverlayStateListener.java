package app.editor.listeners;

import android.view.View;

import com.fenriro.sdk.veui.ui.widget.EditorOverlayView;

/**
 * Click listener of an {@link EditorOverlayView} that notifies its callback and changes the overlay state.
 */
public final class EditorOverlayStateListener implements View.OnClickListener {

    /**
     * Refers to {@link EditorOverlayView}
     */
    private final EditorOverlayView overlayView;

    public EditorOverlayStateListener(EditorOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    /**
     * Notify the overlay callback, then change the overlay state
     */
    @Override
    public void onClick(View view) {
        // setState(100) runs after the callback and also when no callback is set, so the state
        // change never depends on it.
        EditorOverlayView.EditorActionCallback callback = overlayView.getCallback();
        if (callback != null) {
            callback.onEditorCancelled(2005);
        }
        overlayView.setState(100);
    }
}
