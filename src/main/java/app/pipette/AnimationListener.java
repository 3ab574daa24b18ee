package app.pipette;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION;
import ly.img.android.events.$EventCall_TransformSettings_HORIZONTAL_FLIP;
import ly.img.android.pesdk.backend.layer.TextGlLayer;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event accessor of the text layer (app.accessors.EventAccessorRegistry registers it): a change of
 * the editor's transformation hands the show state to the layer, and a horizontal flip of the
 * image mirrors the text with it, both on the main thread. The text's own events reach the layer
 * through its settings' callback.
 */
public class AnimationListener extends AbstractStateCollection implements
        $EventCall_EditorShowState_TRANSFORMATION.MainThread<TextGlLayer>,
        $EventCall_TransformSettings_HORIZONTAL_FLIP.MainThread<TextGlLayer> {

    @Override
    public void $callMainThreadEvent_EditorShowState_TRANSFORMATION(TextGlLayer layer, boolean blocking) {
        layer.bindShowState(getStateModel(EditorShowState.class));
    }

    @Override
    public void $callMainThreadEvent_TransformSettings_HORIZONTAL_FLIP(TextGlLayer layer, boolean blocking) {
        layer.onTransformFlipped(getStateModel(TransformSettings.class));
    }

    @Override
    public synchronized void add(final Object obj) {
        final TextGlLayer layer = (TextGlLayer) obj;
        super.add(layer);
        if (initStates.contains("EditorShowState.TRANSFORMATION")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    layer.bindShowState(getStateModel(EditorShowState.class));
                }
            });
        }
        if (initStates.contains("TransformSettings.HORIZONTAL_FLIP")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    layer.onTransformFlipped(getStateModel(TransformSettings.class));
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
        return new String[]{"EditorShowState.TRANSFORMATION", "TransformSettings.HORIZONTAL_FLIP"};
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return new String[0];
    }
}
