package app.editor.listeners.timeline;

import android.view.View;

import app.editor.util.EditorExtensionsKt;
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineEffectsContainerView;

/**
 * Long click listener that starts dragging an effect view of a {@link TimelineEffectsContainerView}.
 */
public final class TimelineEffectsLongClickListener implements View.OnLongClickListener {

    /**
     * Refers to {@link TimelineEffectsContainerView}
     */
    private final TimelineEffectsContainerView containerView;

    public TimelineEffectsLongClickListener(TimelineEffectsContainerView containerView) {
        this.containerView = containerView;
    }

    /**
     * Start dragging the view if it belongs to an effect
     *
     * @param view the view on which the long click event has occurred
     */
    @Override
    public boolean onLongClick(View view) {
        // Views without an effect are ignored.
        if (containerView.effectOfView(view) != null) {
            TimelineEffectsContainerView.DragMode mode = EditorExtensionsKt.getDragMode(view);
            // A view without a drag mode defaults to EFFECT; a mode already set is kept.
            EditorExtensionsKt.setDragMode(view, mode == null ? TimelineEffectsContainerView.DragMode.EFFECT : mode);
            TimelineDragTouchListener dragController = containerView.getDragTouchHelper();
            // touchedView is set before onDragStart is called, so it is already in place when the
            // callback runs.
            dragController.setTouchedView(view);
            dragController.getCallback().onDragStart(view);
        }
        // Always false, even after a drag has started.
        return false;
    }
}
