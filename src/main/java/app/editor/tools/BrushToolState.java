/*
 * Routes editor events to each registered BrushToolPanel. History events refresh its toggle
 * options from HistoryState, layer events update its layer toggle, and brush colour changes update
 * its colour options. The end of a layer touch schedules a delayed save of the panel's local
 * state. That save goes through one DelayedCallDispatcher created in the constructor and shared by
 * all panels, and its listener reads UiStateMenu at dispatch time. On add, each event group in
 * initStates is replayed once.
 */
package app.editor.tools;

import ly.img.android.events.$EventCall_BrushSettings_COLOR;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.BrushToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionBrushToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

import app.audio.pcm.DelayedCallDispatcher;
import app.state.events.AbstractStateCollection;

/**
 * This state controls the update of some important ui behaviours
 */
@Deprecated
public class BrushToolState extends AbstractStateCollection implements $EventCall_HistoryState_UNDO.MainThread, $EventCall_HistoryState_REDO.MainThread, $EventCall_BrushSettings_COLOR.MainThread, $EventCall_HistoryState_HISTORY_CREATED.MainThread, $EventCall_LayerListSettings_SELECTED_LAYER.MainThread, $EventCall_EditorShowState_LAYER_TOUCH_END.Synchrony, $EventCall_LayerListSettings_LAYER_LIST.MainThread {

    /**
     * LAYER_TOUCH_END is the only synchronous event. Its handler only schedules a dispatch and
     * does no panel work itself.
     */
    public static final String[] synchronyEventNames = {
            "EditorShowState.LAYER_TOUCH_END"
    };
    public static final String[] mainThreadEventNames = {
            "HistoryState.UNDO",
            "HistoryState.REDO",
            "BrushSettings.COLOR",
            "HistoryState.HISTORY_CREATED",
            "LayerListSettings.SELECTED_LAYER",
            "LayerListSettings.LAYER_LIST"
    };
    public static final String[] workerThreadEventNames = {
    };
    /**
     * This one dispatcher serves every panel this state holds. It is assigned once in the
     * constructor and used by the LAYER_TOUCH_END handler and by add.
     */
    public DelayedCallDispatcher<BrushToolPanel> brushPanelUpdater;

    public BrushToolState() {
        // The dispatcher and listener use raw types. The listener receives Object and casts it
        // back to BrushToolPanel, so only BrushToolPanel instances may be scheduled on it.
        DelayedCallDispatcher dispatcher = new DelayedCallDispatcher<>();
        dispatcher.listener = new DelayedCallDispatcher.Listener() {
            @Override
            public void onDispatch(Object o) {
                BrushToolPanel panel = (BrushToolPanel) o;

                // The menu state is fetched when the dispatch fires, not when the event arrived,
                // so the check sees the tool that is current at save time.
                UiStateMenu menuState = getStateModel(UiStateMenu.class);

                // Saves only while the brush panel's own class or ColorOptionBrushToolPanel is the
                // class in menuState.getCurrentPanelData().panelClass. The dispatch is delayed, so the user may have switched
                // tools by then, and in that case nothing is saved.
                if (
                        menuState.getCurrentPanelData().panelClass == panel.getClass() ||
                                menuState.getCurrentPanelData().panelClass == ColorOptionBrushToolPanel.class) {
                    panel.saveLocalState();
                }

            }
        };
        brushPanelUpdater = dispatcher;
    }

    /**
     * REDO, UNDO and HISTORY_CREATED all make this same toggle refresh from the current
     * HistoryState.
     */
    @Override
    public void $callMainThreadEvent_HistoryState_REDO(Object o, boolean isUiThread) {
        ((BrushToolPanel) o).updateToggleOptions(getStateModel(HistoryState.class));
    }

    /**
     * SELECTED_LAYER and LAYER_LIST share this handler body.
     */
    @Override
    public void $callMainThreadEvent_LayerListSettings_SELECTED_LAYER(Object o, boolean isUiThread) {
        ((BrushToolPanel) o).updateLayerToggle();
    }

    @Override
    public void $callEvent_EditorShowState_LAYER_TOUCH_END(Object o, boolean isUiThread) {
        BrushToolPanel panel = (BrushToolPanel) o;
        // The panel is scheduled with a delay value of 30, the same value add uses. The save
        // itself happens later, in the listener set up in the constructor.
        brushPanelUpdater.scheduleDispatch(30, panel);
    }

    @Override
    public void $callMainThreadEvent_LayerListSettings_LAYER_LIST(Object o, boolean isUiThread) {
        ((BrushToolPanel) o).updateLayerToggle();
    }

    @Override
    public void $callMainThreadEvent_HistoryState_HISTORY_CREATED(Object o, boolean isUiThread) {
        ((BrushToolPanel) o).updateToggleOptions(getStateModel(HistoryState.class));
    }

    @Override
    public void $callMainThreadEvent_BrushSettings_COLOR(Object o, boolean isUiThread) {
        ((BrushToolPanel) o).updateBrushColorOptions();
    }

    @Override
    public void $callMainThreadEvent_HistoryState_UNDO(Object o, boolean isUiThread) {
        ((BrushToolPanel) o).updateToggleOptions(getStateModel(HistoryState.class));
    }

    /**
     * Each replay below is checked separately, so a panel may get up to four initial updates.
     * Three are posted with runOnMainThread, while the touch-end one goes to the dispatcher.
     */
    @Override
    public synchronized void add(Object o) {
        final BrushToolPanel panel = (BrushToolPanel) o;
        super.add(panel);

        // Both layer-list events lead to the same updateLayerToggle() call, so one replay covers either or both.
        if (initStates.contains("LayerListSettings.LAYER_LIST") || initStates.contains("LayerListSettings.SELECTED_LAYER")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    panel.updateLayerToggle();
                }
            });
        }

        // One toggle refresh covers any mix of the three history events.
        if (initStates.contains("HistoryState.UNDO") || initStates.contains("HistoryState.REDO") || initStates.contains("HistoryState.HISTORY_CREATED")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    panel.updateToggleOptions(getStateModel(HistoryState.class));
                }
            });
        }

        // Scheduled straight on the dispatcher, not wrapped in runOnMainThread, the same way the
        // LAYER_TOUCH_END handler does it.
        if (initStates.contains("EditorShowState.LAYER_TOUCH_END")) {
            brushPanelUpdater.scheduleDispatch(30, panel);
        }

        // The colour options replay is checked last. The order of these checks only sets the order
        // in which the updates are requested.
        if (initStates.contains("BrushSettings.COLOR")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    panel.updateBrushColorOptions();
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
