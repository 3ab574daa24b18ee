/*
 * Keeps each registered UiState's current tool in step with the UiStateMenu's current panel. On a
 * synchronous TOOL_STACK_CHANGED event, and once on add when initStates contains that event, it
 * writes the id of the menu's current panel data into the UiState.
 */
package app.editor.layer.menu;

import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

import app.state.events.AbstractStateCollection;

/**
 * This state controls the update of some important ui behaviours
 */
@Deprecated
public class ToolStackMenuState extends AbstractStateCollection implements $EventCall_UiStateMenu_TOOL_STACK_CHANGED.Synchrony {

    public static final String[] synchronyEventNames = {
            "UiStateMenu.TOOL_STACK_CHANGED"
    };
    public static final String[] mainThreadEventNames = {
    };
    public static final String[] workerThreadEventNames = {
    };

    @Override
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED(Object o, boolean isUiThread) {
        UiState uiState = (UiState) o;
        // The current tool is copied only for deliveries from off the UI thread.
        if (!isUiThread) {
            UiStateMenu menuState = getStateModel(UiStateMenu.class);
            // If getCurrentPanelData() returns null, reading id throws a NullPointerException.
            uiState.setCurrentTool(menuState.getCurrentPanelData().id);
        }
    }

    @Override
    public synchronized void add(Object o) {
        UiState uiState = (UiState) o;
        super.add(uiState);
        // This replay is not posted to the main thread and does not check isUiThread. It runs on
        // the caller's thread inside the synchronized add.
        if (initStates.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
            UiStateMenu menuState = getStateModel(UiStateMenu.class);
            uiState.setCurrentTool(menuState.getCurrentPanelData().id);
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
