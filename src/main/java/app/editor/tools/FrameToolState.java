/*
 * Drives UI updates on each registered FrameOptionToolPanel from history, layer-list, frame-config
 * and tool-stack events. History events re-apply HistoryState to the toggles, and undo and redo
 * also update the seek bar. Layer events resync the toggle options, and a frame-config change
 * refreshes the panel synchronously. A tool-stack change delivered off the UI thread schedules,
 * through one shared DelayedCallDispatcher, a later check that shows the panel's quick option list
 * only while the panel is the current tool panel. On add, each event group in initStates is
 * replayed once.
 */
package app.editor.tools;

import android.view.View;
import android.view.ViewGroup;

import ly.img.android.events.$EventCall_FrameSettings_FRAME_CONFIG;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

import app.audio.pcm.DelayedCallDispatcher;
import app.state.events.AbstractStateCollection;

/**
 * This state controls the update of some important ui behaviours
 */
@Deprecated
public class FrameToolState extends AbstractStateCollection implements $EventCall_FrameSettings_FRAME_CONFIG.Synchrony, $EventCall_HistoryState_UNDO.MainThread, $EventCall_HistoryState_REDO.MainThread, $EventCall_HistoryState_HISTORY_CREATED.MainThread, $EventCall_LayerListSettings_SELECTED_LAYER.MainThread, $EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread, $EventCall_LayerListSettings_LAYER_LIST.MainThread {

    /**
     * FRAME_CONFIG is delivered synchronously, so refresh() runs on whatever thread fires the
     * event.
     */
    public static final String[] synchronyEventNames = {
            "FrameSettings.FRAME_CONFIG"
    };
    public static final String[] mainThreadEventNames = {
            "HistoryState.UNDO",
            "HistoryState.REDO",
            "HistoryState.HISTORY_CREATED",
            "LayerListSettings.SELECTED_LAYER",
            "UiStateMenu.TOOL_STACK_CHANGED",
            "LayerListSettings.LAYER_LIST"
    };
    public static final String[] workerThreadEventNames = {
    };

    /**
     * A single dispatcher is shared by all panels and created in the constructor. Its listener
     * reads UiStateMenu at dispatch time, not when the event arrives.
     */
    public DelayedCallDispatcher<FrameOptionToolPanel> panelUpdater;

    public FrameToolState() {
        DelayedCallDispatcher dispatcher = new DelayedCallDispatcher<>();
        dispatcher.listener = new DelayedCallDispatcher.Listener() {
            @Override
            public void onDispatch(Object frameOptionToolPanel) {
                // The raw-typed listener receives Object, so only FrameOptionToolPanel instances
                // may be scheduled.
                FrameOptionToolPanel panel = (FrameOptionToolPanel) frameOptionToolPanel;
                {
                    UiStateMenu menuState = getStateModel(UiStateMenu.class);
                    // The quick option list may be null. In that case the dispatch changes nothing.
                    ViewGroup quickOptionListView = panel.quickOptionListView;
                    if (null != quickOptionListView) {
                        // Visible only while this panel is the current tool panel.
                        // INVISIBLE keeps the view's layout space, unlike GONE.
                        quickOptionListView.setVisibility(menuState.getCurrentToolPanel() == panel ? View.VISIBLE : View.INVISIBLE);
                    }
                }

            }
        };
        panelUpdater = dispatcher;
    }

    @Override
    public void $callMainThreadEvent_UiStateMenu_TOOL_STACK_CHANGED(Object o, boolean isUiThread) {
        FrameOptionToolPanel stateItem = (FrameOptionToolPanel) o;
        // Only deliveries with isUiThread false schedule the visibility check. Otherwise this
        // handler does nothing.
        if (!isUiThread) {
            // The delay value 30 matches the one used in the add replay.
            panelUpdater.scheduleDispatch(30, stateItem);
        }
    }

    /**
     * Toggles from the history, then the seek bar. UNDO does the same two steps, while HISTORY_CREATED
     * only updates the toggles.
     */
    @Override
    public void $callMainThreadEvent_HistoryState_REDO(Object o, boolean isUiThread) {
        FrameOptionToolPanel stateItem = (FrameOptionToolPanel) o;
        stateItem.applyHistoryToToggles(getStateModel(HistoryState.class));
        stateItem.updateSeekBar();
    }

    /**
     * SELECTED_LAYER and LAYER_LIST both end in syncToggleOptions().
     */
    @Override
    public void $callMainThreadEvent_LayerListSettings_SELECTED_LAYER(Object o, boolean isUiThread) {
        ((FrameOptionToolPanel) o).syncToggleOptions();
    }

    @Override
    public void $callEvent_FrameSettings_FRAME_CONFIG(Object o, boolean isUiThread) {
        FrameOptionToolPanel stateItem = (FrameOptionToolPanel) o;
        // The refresh runs immediately on the delivering thread, with no runOnMainThread wrap.
        stateItem.refresh();
    }

    @Override
    public void $callMainThreadEvent_LayerListSettings_LAYER_LIST(Object o, boolean isUiThread) {
        ((FrameOptionToolPanel) o).syncToggleOptions();
    }

    /**
     * Unlike UNDO and REDO, no updateSeekBar() call follows.
     */
    @Override
    public void $callMainThreadEvent_HistoryState_HISTORY_CREATED(Object o, boolean isUiThread) {
        ((FrameOptionToolPanel) o).applyHistoryToToggles(getStateModel(HistoryState.class));
    }

    @Override
    public void $callMainThreadEvent_HistoryState_UNDO(Object o, boolean isUiThread) {
        FrameOptionToolPanel stateItem = (FrameOptionToolPanel) o;
        stateItem.applyHistoryToToggles(getStateModel(HistoryState.class));
        stateItem.updateSeekBar();
    }

    @Override
    public synchronized void add(Object o) {
        // The cast throws ClassCastException for a non-FrameOptionToolPanel before super.add runs.
        final FrameOptionToolPanel panel = (FrameOptionToolPanel) o;
        super.add(panel);

        // This replay only updates the toggles, without the seek bar update that UNDO and REDO add.
        if (initStates.contains("HistoryState.UNDO") || initStates.contains("HistoryState.REDO") || initStates.contains("HistoryState.HISTORY_CREATED")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    panel.applyHistoryToToggles(getStateModel(HistoryState.class));
                }
            });
        }

        // One syncToggleOptions() call covers either or both layer events.
        if (initStates.contains("LayerListSettings.LAYER_LIST") || initStates.contains("LayerListSettings.SELECTED_LAYER")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    panel.syncToggleOptions();
                }
            });
        }

        // The FRAME_CONFIG replay calls refresh() directly on the thread calling add, inside the
        // synchronized method, in line with its synchronous handler.
        if (initStates.contains("FrameSettings.FRAME_CONFIG")) {
            FrameOptionToolPanel stateItem2 = panel;
            stateItem2.refresh();
        }
        // This replay posts to the main thread only to schedule the dispatch. Unlike the handler
        // it does not check isUiThread, so when initStates contains the event, a newly added panel
        // always gets one visibility check.
        if (initStates.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    panelUpdater.scheduleDispatch(30, panel);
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
