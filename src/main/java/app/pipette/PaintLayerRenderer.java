package app.pipette;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION;
import ly.img.android.pesdk.backend.layer.PaintGlLayer;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event accessor of the brush's paint layer (EventClassMap registers it): a change of the editor's
 * transformation hands the show state to the layer on the main thread, so its strokes follow the
 * image.
 */
public class PaintLayerRenderer extends AbstractStateCollection
        implements $EventCall_EditorShowState_TRANSFORMATION.MainThread<PaintGlLayer> {

    @Override
    public void $callMainThreadEvent_EditorShowState_TRANSFORMATION(PaintGlLayer layer, boolean blocking) {
        layer.bindShowState(getStateModel(EditorShowState.class));
    }

    @Override
    public synchronized void add(final Object obj) {
        final PaintGlLayer layer = (PaintGlLayer) obj;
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
