package app.editor.listeners.timeline;

import android.view.View;

import app.editor.util.EditorExtensionsKt;
import com.fenriro.sdk.ve.domain.VideoRecordRange;
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineEffectsContainerView;
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView;

/**
 * Long click listener of a {@link TimelineVideoContainerView}: starts dragging a video view,
 * or reports the video range when the view is in effect mode.
 */
public final class TimelineVideoLongClickListener implements View.OnLongClickListener {

    /**
     * Refers to {@link TimelineVideoContainerView}
     */
    private final TimelineVideoContainerView containerView;

    public TimelineVideoLongClickListener(TimelineVideoContainerView containerView) {
        this.containerView = containerView;
    }

    /**
     * Start dragging the view or report its video range
     *
     * @param view the view on which the long click event has occurred
     */
    @Override
    public boolean onLongClick(View view) {
        TimelineEffectsContainerView.DragMode effectMode = TimelineEffectsContainerView.DragMode.EFFECT;
        // Only views for which d() returns a range are handled; others return false with nothing
        // changed.
        VideoRecordRange range = containerView.d(view);
        if (range != null) {
            TimelineEffectsContainerView.DragMode mode = EditorExtensionsKt.getDragMode(view);
            // A missing drag mode defaults to EFFECT, so such a view reports its range instead of
            // starting a drag.
            EditorExtensionsKt.setDragMode(view, mode == null ? effectMode : mode);
            if (EditorExtensionsKt.getDragMode(view) != effectMode) {
                // E is set to 0 before the drag starts.
                containerView.E = 0;
                DragController dragController = containerView.F;
                dragController.draggedView = view;
                dragController.dragListener.onStartDrag(view);
            } else {
                // In EFFECT mode the range goes to the listener, if one is set, and no drag
                // starts.
                TimelineVideoContainerView.a listener = containerView.b_3;
                if (listener != null) {
                    listener.e(range);
                }
            }
        }
        // Always false, whether a drag started or not.
        return false;
    }
}
