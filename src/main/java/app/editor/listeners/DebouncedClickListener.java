package app.editor.listeners;

import android.os.SystemClock;
import android.view.View;

import com.fenriro.sdk.veui.ui.widget.EditorOverlayView;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that forwards a click only when the {@link EditorOverlayView} allows it
 * and records the click time.
 */
public final class DebouncedClickListener implements View.OnClickListener {

    /**
     * Refers to {@link EditorOverlayView}
     */
    private final EditorOverlayView overlayView;

    /**
     * Refers to {@link Function1}
     */
    private final Function1 onClick;

    public DebouncedClickListener(EditorOverlayView overlayView, Function1 onClick) {
        this.overlayView = overlayView;
        this.onClick = onClick;
    }

    /**
     * Forward the click if allowed
     */
    @Override
    public void onClick(View view) {
        // Clicks are dropped whenever isClickAllowed() returns false. elapsedRealtime ignores wall-clock
        // changes, and the time is stored before the callback runs.
        if (overlayView.isClickAllowed()) {
            overlayView.setLastClickTime(SystemClock.elapsedRealtime());
            onClick.invoke(view);
        }
    }
}
