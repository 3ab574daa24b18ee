package app.editor.tools;

import ly.img.android.events.$EventCall_TransformSettings_ASPECT;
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
    public static final String[] mainThreadEventNames = {
            "TransformSettings.ASPECT"
    };
    public static final String[] workerThreadEventNames = {
    };

    @Override
    public void d(Object o, boolean isUiThread) {
        FrameToolPanel panel = (FrameToolPanel) o;
        // Order matters here: assign f_3, install a fresh FrameItemFilter for this panel, then
        // call x0(). The replay in add repeats these three steps and must stay in step with this
        // handler.
        panel.f_3 = getStateModel(TransformSettings.class).u0();
        FilteredDataSourceIdItemList frameItems = panel.h;
        // A new filter is created on every ASPECT delivery. The previous one is replaced, not
        // reused.
        frameItems.e = new FrameItemFilter(panel);
        frameItems.x0();
    }

    @Override
    public synchronized void add(Object o) {
        final FrameToolPanel toolPanel = (FrameToolPanel) o;
        super.add(toolPanel);

        // Replays the same three steps on the main thread once at registration, reading
        // TransformSettings when the post runs.
        if (initStates.contains("TransformSettings.ASPECT")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.b() {
                @Override
                public void run() {
                    FrameToolPanel panel = toolPanel;

                    panel.f_3 = getStateModel(TransformSettings.class).u0();
                    FilteredDataSourceIdItemList frameItems = panel.h;
                    frameItems.e = new FrameItemFilter(panel);
                    frameItems.x0();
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
