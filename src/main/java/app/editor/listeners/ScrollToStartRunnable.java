package app.editor.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.effects.ui.EffectsData;
import com.fenriro.sdk.veui.ui.widget.EditorOverlayView;
import com.selrevel.R;

/**
 * Scrolls the effects list of an {@link EditorOverlayView} back to its first item.
 */
public final class ScrollToStartRunnable implements Runnable {

    /**
     * Refers to {@link EffectsData}
     */
    private final EffectsData effectsData;

    /**
     * Refers to {@link EditorOverlayView}
     */
    private final EditorOverlayView overlayView;

    public ScrollToStartRunnable(EffectsData effectsData, EditorOverlayView overlayView) {
        this.effectsData = effectsData;
        this.overlayView = overlayView;
    }

    /**
     * Scroll recycler view to first element when requested and there are effects
     */
    @Override
    public void run() {
        // Both flags are read when the runnable executes, not when it is created. With no effects
        // the scroll is skipped, since position 0 would not exist.
        if (effectsData.getScrollToFirst() && !effectsData.getEffects().isEmpty()) {
            ((RecyclerView) overlayView.findCachedView(R.id.editorVisualAndTimeEffectsRv)).scrollToPosition(0);
        }
    }
}
