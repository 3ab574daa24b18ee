/*
 * Base for UI-drawn layers that keep a screen rectangle sized to the view and a copy of the
 * editor's canvas transformation; updateFromState refreshes that copy and redraws the overlay.
 */
package app.pipette.base;

import android.graphics.Rect;

import app.audio.pcm.FragmentViewTracker;
import app.lazy.list.pool.Transformation2;

import ly.img.android.pesdk.backend.layer.base.LayerBase;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class RectLayer extends LayerBase {
    /**
     * Permanent instance overwritten in place, so subclasses read the latest transformation from
     * it.
     */
    public Transformation2 layerRect = Transformation2.obtainPermanent();
    public Rect screenRect = new Rect();

    public RectLayer(StateHandler stateHandler) {
        super(stateHandler);
        setDrawInUi(true);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Each size change resets the origin to 0,0 and takes the new size.
        screenRect.set(0, 0, width, height);
    }

    @Override
    public void onAttach() {
        setSuspended(true);
        invalidateOverlay();
    }

    @Override
    public void onDetach() {
        setSuspended(false);
        invalidateOverlay();
    }

    @Override
    public void onTouch(FragmentViewTracker event) {
    }

    public void updateFromState(EditorShowState showState) {
        Transformation2 transformation = showState.getCanvasTransformation();
        // The values are copied into the permanent layerRect; the show state keeps its own.
        if (transformation != null) {
            layerRect.set(transformation);
        }

        invalidateOverlay();
    }
}
