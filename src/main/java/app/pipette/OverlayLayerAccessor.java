package app.pipette;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION;
import ly.img.android.pesdk.backend.layer.OverlayGlLayer;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event accessor of the overlay layer (LayerEventRegistry registers it): a change of the editor's
 * transformation hands the show state to the layer on the main thread, so the overlay follows the
 * image.
 */
public class OverlayLayerAccessor extends AbstractStateCollection
        implements $EventCall_EditorShowState_TRANSFORMATION.MainThread<OverlayGlLayer> {

    @Override
    public void $callMainThreadEvent_EditorShowState_TRANSFORMATION(OverlayGlLayer layer, boolean blocking) {
        layer.bindShowState(getStateModel(EditorShowState.class));
    }

    @Override
    public synchronized void add(final Object obj) {
        final OverlayGlLayer layer = (OverlayGlLayer) obj;
        super.add(layer);
        if (initStates.contains("EditorShowState.TRANSFORMATION")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    layer.bindShowState(getStateModel(EditorShowState.class));
                }
            });
        }
    }

    @Override
    public String[] getSynchronyEventNames() {
        return new String[0];
    }

    @Override
    public String[] getMainThreadEventNames() {
        return new String[]{"EditorShowState.TRANSFORMATION"};
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return new String[0];
    }
}
