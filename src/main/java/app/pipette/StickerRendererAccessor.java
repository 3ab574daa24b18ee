package app.pipette;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event accessor of the sticker layers' renderer (EventRegistry registers it): a change of the
 * editor's transformation hands the show state to the renderer on the main thread and lays its
 * edge controls out again from it. The sticker's own events reach the renderer through its
 * settings' callback (acceptName).
 */
public class StickerRendererAccessor extends AbstractStateCollection
        implements $EventCall_EditorShowState_TRANSFORMATION.MainThread<StickerRenderer> {

    @Override
    public void $callMainThreadEvent_EditorShowState_TRANSFORMATION(StickerRenderer renderer, boolean blocking) {
        renderer.bindShowState(getStateModel(EditorShowState.class));
        renderer.updateEdgeControls();
    }

    @Override
    public synchronized void add(final Object obj) {
        final StickerRenderer renderer = (StickerRenderer) obj;
        super.add(renderer);
        if (initStates.contains("EditorShowState.TRANSFORMATION")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    renderer.bindShowState(getStateModel(EditorShowState.class));
                    renderer.updateEdgeControls();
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
