package app.editor.listeners.timeline;

import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView;

/**
 * Runs the deferred update of a {@link TimelineVideoContainerView}.
 */
public final class TimelineVideoLayoutRunnable implements Runnable {

    /**
     * Refers to {@link TimelineVideoContainerView}
     */
    private final TimelineVideoContainerView containerView;

    public TimelineVideoLayoutRunnable(TimelineVideoContainerView containerView) {
        this.containerView = containerView;
    }

    /**
     * Run the container view's deferred update
     */
    @Override
    public void run() {
        // f() is called when this runnable executes, so it sees the container's state at that
        // time, not at construction.
        containerView.f();
    }
}
