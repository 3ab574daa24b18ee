package app.editor.tools;

import ly.img.android.events.$EventCall_ColorAdjustmentSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

import app.state.events.AbstractStateCollection;

/**
 * This state controls the update of some important ui behaviours
 */
@Deprecated
public class AdjustmentToolState extends AbstractStateCollection implements $EventCall_HistoryState_UNDO.MainThread, $EventCall_HistoryState_REDO.MainThread, $EventCall_ColorAdjustmentSettings_STATE_REVERTED.MainThread, $EventCall_HistoryState_HISTORY_CREATED.MainThread {

    public static final String[] synchronyEventNames = {
    };
    /**
     * UNDO, REDO and HISTORY_CREATED all lead to the same g(HistoryState) refresh. STATE_REVERTED
     * takes the separate i() path.
     */
    public static final String[] mainThreadEventNames = {
            "HistoryState.UNDO",
            "HistoryState.REDO",
            "ColorAdjustmentSettings.STATE_REVERTED",
            "HistoryState.HISTORY_CREATED"
    };
    public static final String[] workerThreadEventNames = {
    };

    /**
     * Same call as o0 and w: the panel is given the current HistoryState.
     */
    @Override
    public void J(Object o, boolean isUiThread) {
        ((AdjustmentToolPanel) o).g(getStateModel(HistoryState.class));
    }

    @Override
    public void n0(Object o, boolean isUiThread) {
        ((AdjustmentToolPanel) o).i();
    }

    @Override
    public void o0(Object o, boolean isUiThread) {
        ((AdjustmentToolPanel) o).g(getStateModel(HistoryState.class));
    }

    @Override
    public void w(Object o, boolean isUiThread) {
        ((AdjustmentToolPanel) o).g(getStateModel(HistoryState.class));
    }

    @Override
    public synchronized void add(Object o) {
        // Throws ClassCastException if anything other than an AdjustmentToolPanel is added.
        final AdjustmentToolPanel panel = (AdjustmentToolPanel) o;
        super.add(panel);

        // The three history events share one replay, so a panel listed for several of them is
        // refreshed once, not once per event.
        if (initStates.contains("HistoryState.UNDO") || initStates.contains("HistoryState.REDO") || initStates.contains("HistoryState.HISTORY_CREATED")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.b() {
                @Override
                public void run() {
                    panel.g(getStateModel(HistoryState.class));
                }
            });
        }

        // Checked independently of the history events, so one add can post both replays.
        if (initStates.contains("ColorAdjustmentSettings.STATE_REVERTED")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.b() {
                @Override
                public void run() {
                    panel.i();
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
