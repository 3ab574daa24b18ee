package app.editor.listeners.timeline;

import android.view.MotionEvent;
import android.view.View;

import app.editor.util.EditorExtensionsKt;

/**
 * Touch listener that copies the drag mode of the touched view and starts a long click
 * when one of the pointers is pressed.
 */
public final class TimelineEffectsTouchListener implements View.OnTouchListener {

    /**
     * Refers to {@link TimelinePointersView}
     */
    private final TimelinePointersView effectsView;

    public TimelineEffectsTouchListener(TimelinePointersView effectsView) {
        this.effectsView = effectsView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Runs on every event and before the long click below, so effectsView carries the drag
        // mode of the last touched view.
        EditorExtensionsKt.setDragMode(effectsView, EditorExtensionsKt.getDragMode(view));
        // Only a press on the left or right pointer triggers a long click. False is returned so
        // the touch continues to the view's own handling.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (view == effectsView.getLeftPointer() || view == effectsView.getRightPointer())) {
            effectsView.performLongClick();
        }
        return false;
    }
}
