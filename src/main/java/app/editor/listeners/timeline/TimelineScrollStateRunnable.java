package app.editor.listeners.timeline;

import com.fenriro.sdk.veui.ui.widget.timeline.TimelineEffectsContainerView;

/**
 * Refreshes a {@link TimelineEffectsContainerView} and reports its vertical scroll state.
 */
public final class TimelineScrollStateRunnable implements Runnable {

    /**
     * Refers to {@link TimelineEffectsContainerView}
     */
    private final TimelineEffectsContainerView containerView;

    public TimelineScrollStateRunnable(TimelineEffectsContainerView containerView) {
        this.containerView = containerView;
    }

    /**
     * Update the container if needed and report whether it can scroll up and down
     */
    @Override
    public void run() {
        // refreshViews() runs first, so the scroll checks below see the updated container.
        if (containerView.getTimeMsPerPixel() != 0.0) {
            containerView.refreshViews();
        }
        // -1 checks upward scrolling and 1 checks downward; both results are reported together.
        boolean canScrollUp = containerView.canScrollVertically(-1);
        boolean canScrollDown = containerView.canScrollVertically(1);
        TimelineEffectsContainerView.ActionCallback listener = containerView.getActionCallback();
        // Nothing is reported when no listener is set.
        if (listener != null) {
            listener.onScrollEdgesChanged(canScrollUp, canScrollDown);
        }
    }
}
