/*
 * Delivers EditorShowState.TRANSFORMATION synchronously to registered RectLayer objects, each
 * copying the show state's canvas transformation through updateFromState. add also applies the
 * current state at once when the event is already among the initial states, so a layer added late
 * starts with the right transformation.
 */
package app.pipette.base;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION;
import ly.img.android.pesdk.backend.model.state.EditorShowState;

@Deprecated
public class TransformSynchronyLayer extends AbstractStateCollection
        implements $EventCall_EditorShowState_TRANSFORMATION.Synchrony<RectLayer> {

    public static final String[] synchronyEventNames = new String[]{
            "EditorShowState.TRANSFORMATION"
    };
    public static final String[] mainThreadEventNames = new String[0];
    public static final String[] workerThreadEventNames = new String[0];

    @Override
    public void $callEvent_EditorShowState_TRANSFORMATION(RectLayer layer, boolean isInEditMode) {
        layer.updateFromState(getStateModel(EditorShowState.class));
    }


    @Override
    public synchronized void add(final Object obj) {
        final RectLayer layer = (RectLayer) obj;
        super.add(layer);

        // Unlike the main-thread variant, this update runs on the thread calling add, while the
        // collection's lock is held.
        if (initStates.contains("EditorShowState.TRANSFORMATION")) {
            layer.updateFromState(getStateModel(EditorShowState.class));
        }
    }

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public String[] getSynchronyEventNames() {
        return synchronyEventNames;
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return workerThreadEventNames;
    }
}
