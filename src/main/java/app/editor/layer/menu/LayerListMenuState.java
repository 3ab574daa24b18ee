package app.editor.layer.menu;

import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.ThreadUtils;

import app.state.events.AbstractStateCollection;

/**
 * This state controls the update of some important ui behaviours
 */
@Deprecated
public class LayerListMenuState extends AbstractStateCollection implements $EventCall_LayerListSettings_SELECTED_LAYER.MainThread {

    public static final String[] synchronyEventNames = {};
    /**
     * Keep this list in step with the MainThread event interface implemented above.
     */
    public static final String[] mainThreadEventNames = {
            "LayerListSettings.SELECTED_LAYER"
    };
    public static final String[] workerThreadEventNames = {
    };

    @Override
    public void $callMainThreadEvent_LayerListSettings_SELECTED_LAYER(Object o, boolean isUiThread) {
        UiStateMenu menu = (UiStateMenu) o;
        // Only deliveries from off the UI thread are acted on. A UI-thread delivery leaves the
        // menu unchanged.
        if (!isUiThread) {
            menu.updateToolForLayer(getStateModel(LayerListSettings.class));
        }
    }

    @Override
    public synchronized void add(Object o) {
        final UiStateMenu menu = (UiStateMenu) o;
        super.add(menu);

        // When the event is in initStates, the same updateToolForLayer update runs once on the main thread at
        // registration. Unlike the event call, this runs whatever thread add is called from.
        if (initStates.contains("LayerListSettings.SELECTED_LAYER")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    menu.updateToolForLayer(getStateModel(LayerListSettings.class));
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
