/*
 * Routes the EditorShowState.TRANSFORMATION event to registered GlLayerBase objects on the main
 * thread, binding each to the current EditorShowState. That event appears only in the main-thread
 * list. add registers a layer and, if the event is already among the initial states, posts the
 * same binding to the main thread, so a layer added late is not left unbound.
 */
package app.pipette.base;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION;
import ly.img.android.pesdk.backend.layer.base.GlLayerBase;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.utils.ThreadUtils;

@Deprecated
public class TransformMainThreadLayer extends AbstractStateCollection
        implements $EventCall_EditorShowState_TRANSFORMATION.MainThread {

    public static final String[] synchronyEventNames = new String[0];
    public static final String[] mainThreadEventNames = new String[]{
        "EditorShowState.TRANSFORMATION"
    };
    public static final String[] workerThreadEventNames = new String[0];
    
    @Override
    public void $callMainThreadEvent_EditorShowState_TRANSFORMATION(final Object trigger, boolean isInEditMode) {
        // Each trigger is cast to GlLayerBase, so any other object fails here with a
        // ClassCastException.
        final GlLayerBase layer = (GlLayerBase) trigger;
        layer.bindShowState(getStateModel(EditorShowState.class));
    }
    
    @Override
    public synchronized void add(final Object obj) {
        final GlLayerBase layer = (GlLayerBase) obj;
        super.add(layer);
        
        // The binding is posted rather than run inline, so add can return before the layer is
        // bound.
        if (initStates.contains("EditorShowState.TRANSFORMATION")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    layer.bindShowState(TransformMainThreadLayer.this.getStateModel(EditorShowState.class));
                }
            });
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
