/*
 * Forwards history and colour-adjustment events to each registered AdjustmentToolPanel. History
 * changes (undo, redo, new entry) refresh the panel's toggle options from the shared HistoryState
 * model. A reverted colour-adjustment state makes the panel re-apply its seek mode. When a panel
 * is added, the same refreshes are posted once to the main thread for whichever of these events
 * initStates contains, so a newly added panel gets them without waiting for an event.
 */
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
     * UNDO, REDO and HISTORY_CREATED all lead to the same updateToggleOptions(HistoryState) refresh.
     * STATE_REVERTED takes the separate applySeekMode() path.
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
     * Same call as the HISTORY_CREATED and UNDO handlers: the panel is given the current HistoryState.
     */
    @Override
    public void $callMainThreadEvent_HistoryState_REDO(Object o, boolean isUiThread) {
        ((AdjustmentToolPanel) o).updateToggleOptions(getStateModel(HistoryState.class));
    }

    /**
     * isUiThread is ignored, so every revert re-applies the seek mode.
     */
    @Override
    public void $callMainThreadEvent_ColorAdjustmentSettings_STATE_REVERTED(Object o, boolean isUiThread) {
        ((AdjustmentToolPanel) o).applySeekMode();
    }

    @Override
    public void $callMainThreadEvent_HistoryState_HISTORY_CREATED(Object o, boolean isUiThread) {
        ((AdjustmentToolPanel) o).updateToggleOptions(getStateModel(HistoryState.class));
    }

    @Override
    public void $callMainThreadEvent_HistoryState_UNDO(Object o, boolean isUiThread) {
        ((AdjustmentToolPanel) o).updateToggleOptions(getStateModel(HistoryState.class));
    }

    /**
     * The cast throws ClassCastException for anything other than an AdjustmentToolPanel, before
     * super.add is reached.
     */
    @Override
    public synchronized void add(Object o) {
        final AdjustmentToolPanel panel = (AdjustmentToolPanel) o;
        super.add(panel);

        // Any one of the three history names triggers a single refresh, since all three handlers
        // make the same call. If UNDO and REDO are both present, the panel is still refreshed only
        // once.
        if (initStates.contains("HistoryState.UNDO") || initStates.contains("HistoryState.REDO") || initStates.contains("HistoryState.HISTORY_CREATED")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    panel.updateToggleOptions(getStateModel(HistoryState.class));
                }
            });
        }

        // This check is separate from the history one, so a panel can get both posts. The toggle
        // refresh is requested first.
        if (initStates.contains("ColorAdjustmentSettings.STATE_REVERTED")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    panel.applySeekMode();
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
