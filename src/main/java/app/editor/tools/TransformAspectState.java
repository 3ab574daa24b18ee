/*
 * Reacts to TransformSettings.ASPECT events on each registered FrameToolPanel. It stores the crop
 * aspect resolved from TransformSettings, installs a new FrameItemCallback for that panel as the
 * frame item list's change listener, and updates the list. When a panel is added and initStates
 * contains the event, the same three steps are posted once to the main thread.
 */
package app.editor.tools;

import ly.img.android.events.$EventCall_TransformSettings_ASPECT;
import app.ui.panels.frame.FrameItemCallback;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.ui.panels.FrameToolPanel;
import ly.img.android.pesdk.ui.utils.FilteredDataSourceIdItemList;
import ly.img.android.pesdk.utils.ThreadUtils;

import app.state.events.AbstractStateCollection;

/**
 * This state controls the update of some important ui behaviours
 */
@Deprecated
public class TransformAspectState extends AbstractStateCollection implements $EventCall_TransformSettings_ASPECT.MainThread {

    public static final String[] synchronyEventNames = {};
    /**
     * ASPECT is the only event this state handles, and it is delivered on the main thread.
     */
    public static final String[] mainThreadEventNames = {
            "TransformSettings.ASPECT"
    };
    public static final String[] workerThreadEventNames = {
    };

    @Override
    public void $callMainThreadEvent_TransformSettings_ASPECT(Object o, boolean isUiThread) {
        FrameToolPanel panel = (FrameToolPanel) o;
        // Order matters here: assign the crop aspect, install a fresh frame filter for this panel,
        // then update the list. The replay in add repeats these three steps and must stay in step with this
        // handler.
        panel.cropAspect = getStateModel(TransformSettings.class).resolveCropAspect();
        // A new FrameItemCallback bound to this panel is created on every event.
        FilteredDataSourceIdItemList frameItems = panel.frameItems;
        frameItems.setChangeListener(new FrameItemCallback(panel));
        frameItems.update();
    }

    @Override
    public synchronized void add(Object o) {
        final FrameToolPanel toolPanel = (FrameToolPanel) o;
        // The panel is registered before the replay check, so the panel that receives the replay
        // is already held by the collection.
        super.add(toolPanel);

        // The replay is posted because add may run on any thread, while the three steps touch the
        // panel's list.
        if (initStates.contains("TransformSettings.ASPECT")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    // toolPanel is final for the anonymous class, and panel is only a local alias
                    // that keeps the body identical to the handler.
                    FrameToolPanel panel = toolPanel;

                    panel.cropAspect = getStateModel(TransformSettings.class).resolveCropAspect();
                    FilteredDataSourceIdItemList frameItems = panel.frameItems;
                    frameItems.setChangeListener(new FrameItemCallback(panel));
                    frameItems.update();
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
