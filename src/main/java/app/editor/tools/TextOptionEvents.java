/*
 * Routes editor state events to the TextOptionToolPanel instances held in this collection. Two
 * events are delivered synchronously and seven on the main thread, as the name arrays list; the
 * handlers refresh undo and redo toggles, quick toggles and sticker options, push the text tool on
 * a double tap, or pass the panel to one of two DelayedCallDispatchers. When a panel is added,
 * each event name already in initStates triggers its handler's work once, so a new panel starts in
 * step with state set before it joined.
 */
package app.editor.tools;

import android.view.View;
import android.view.ViewGroup;

import app.audio.pcm.DelayedCallDispatcher;
import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_DOUBLE_TAPPED;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER;
import ly.img.android.events.$EventCall_TextLayerSettings_CONFIG;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

@Deprecated
public class TextOptionEvents extends AbstractStateCollection implements $EventCall_TextLayerSettings_CONFIG.Synchrony,
        $EventCall_HistoryState_UNDO.MainThread, $EventCall_HistoryState_REDO.MainThread,
        $EventCall_HistoryState_HISTORY_CREATED.MainThread, $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.MainThread,
        $EventCall_LayerListSettings_SELECTED_LAYER.MainThread, $EventCall_EditorShowState_LAYER_TOUCH_END.Synchrony,
        $EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread, $EventCall_LayerListSettings_LAYER_LIST.MainThread {

    /**
     * The names are split by delivery thread to match the interface each handler implements: two
     * Synchrony ones here, seven MainThread ones next, and none for worker threads.
     */
    public static final String[] synchronyEventNames = {"TextLayerSettings.CONFIG", "EditorShowState.LAYER_TOUCH_END"};
    public static final String[] mainThreadEventNames = {"HistoryState.UNDO", "HistoryState.REDO", "HistoryState.HISTORY_CREATED", "EditorShowState.LAYER_DOUBLE_TAPPED", "LayerListSettings.SELECTED_LAYER", "UiStateMenu.TOOL_STACK_CHANGED", "LayerListSettings.LAYER_LIST"};
    public static final String[] workerThreadEventNames = new String[0];
    /**
     * Both dispatchers are built in the constructor and get their listeners there, before any
     * event can reach them.
     */
    public DelayedCallDispatcher<TextOptionToolPanel> localStateSaver;
    public DelayedCallDispatcher<TextOptionToolPanel> quickOptionVisibility;

    public TextOptionEvents() {
        DelayedCallDispatcher<TextOptionToolPanel> stateSaver = new DelayedCallDispatcher<>();
        // Saves the panel's local state only while its tool is the current one.
        stateSaver.listener = new DelayedCallDispatcher.Listener() {
            @Override
            public void onDispatch(Object o) {
                final TextOptionToolPanel panel = (TextOptionToolPanel) o;
                final UiStateMenu menuState = TextOptionEvents.this.getStateModel(UiStateMenu.class);

                // Objects.equals is used for the class comparison, so a null panelClass skips the
                // save instead of throwing.
                if (java.util.Objects.equals(menuState.getCurrentPanelData().panelClass, panel.getClass())) {
                    panel.saveLocalState();
                }
            }
        };
        localStateSaver = stateSaver;
        DelayedCallDispatcher<TextOptionToolPanel> visibilityUpdater = new DelayedCallDispatcher<>();
        // Shows the quick option list only while this panel is the current one.
        visibilityUpdater.listener = new DelayedCallDispatcher.Listener() {
            @Override
            public void onDispatch(Object o) {
                final TextOptionToolPanel panel = (TextOptionToolPanel) o;
                final UiStateMenu menuState = TextOptionEvents.this.getStateModel(UiStateMenu.class);

                ViewGroup quickOptionList = panel.getQuickOptionListView();
                // This is an identity check, so only this exact panel instance makes the list
                // VISIBLE; INVISIBLE, unlike GONE, keeps the list's layout space.
                quickOptionList.setVisibility(menuState.getCurrentToolPanel() == panel ? View.VISIBLE : View.INVISIBLE);
            }
        };
        quickOptionVisibility = visibilityUpdater;
    }

    @Override
    public String[] getSynchronyEventNames() {
        return synchronyEventNames;
    }

    @Override
    public void $callEvent_EditorShowState_LAYER_TOUCH_END(Object collectionElement, boolean inConstructor) {
        TextOptionToolPanel panel = (TextOptionToolPanel) collectionElement;
        // A touch end does not save at once; it schedules the save through the dispatcher with 30
        // and the panel.
        localStateSaver.scheduleDispatch(30, panel);
    }

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public void $callMainThreadEvent_HistoryState_HISTORY_CREATED(Object collectionElement, boolean inConstructor) {
        TextOptionToolPanel panel = (TextOptionToolPanel) collectionElement;
        // HistoryState is fetched on each call, and the UNDO and REDO handlers below do the same,
        // so the toggles follow the history as it is at delivery.
        panel.updateUndoRedoToggles(getStateModel(HistoryState.class));
    }

    @Override
    public void $callMainThreadEvent_HistoryState_UNDO(Object collectionElement, boolean inConstructor) {
        TextOptionToolPanel panel = (TextOptionToolPanel) collectionElement;
        panel.updateUndoRedoToggles(getStateModel(HistoryState.class));
    }

    @Override
    public void $callMainThreadEvent_HistoryState_REDO(Object collectionElement, boolean inConstructor) {
        TextOptionToolPanel panel = (TextOptionToolPanel) collectionElement;
        panel.updateUndoRedoToggles(getStateModel(HistoryState.class));
    }

    @Override
    public void $callMainThreadEvent_LayerListSettings_LAYER_LIST(Object collectionElement, boolean inConstructor) {
        TextOptionToolPanel panel = (TextOptionToolPanel) collectionElement;
        // LAYER_LIST and SELECTED_LAYER both end in updateQuickToggles.
        panel.updateQuickToggles();
    }

    @Override
    public void $callMainThreadEvent_LayerListSettings_SELECTED_LAYER(Object collectionElement, boolean inConstructor) {
        TextOptionToolPanel panel = (TextOptionToolPanel) collectionElement;
        panel.updateQuickToggles();
    }

    @Override
    public void $callEvent_TextLayerSettings_CONFIG(Object collectionElement, boolean inConstructor) {
        TextOptionToolPanel panel = (TextOptionToolPanel) collectionElement;
        // This matches the TextLayerSettings.CONFIG branch of add(), which also calls updateStickerOptions() directly
        // without a main-thread hop.
        panel.updateStickerOptions();
    }

    @Override
    public void $callMainThreadEvent_EditorShowState_LAYER_DOUBLE_TAPPED(Object collectionElement, boolean inConstructor) {
        TextOptionToolPanel panel = (TextOptionToolPanel) collectionElement;
        // A detached panel is skipped, so pushTool is only reached through an attached panel.
        if (panel.isAttached()) {
            panel.getUiStateMenu().pushTool("imgly_tool_text");
        }
    }

    @Override
    public void $callMainThreadEvent_UiStateMenu_TOOL_STACK_CHANGED(Object collectionElement, boolean inConstructor) {
        TextOptionToolPanel panel = (TextOptionToolPanel) collectionElement;
        // Visibility is not set here; the listener of quickOptionVisibility does it, reading the
        // current tool panel at the time it runs.
        quickOptionVisibility.scheduleDispatch(30, panel);
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return workerThreadEventNames;
    }

    @Override
    public synchronized void add(Object collectionElement) {
        final TextOptionToolPanel panel = (TextOptionToolPanel) collectionElement;
        // super.add runs first, so the panel is in the collection before any replay below.
        super.add(panel);

        // Synchronous events are replayed directly on the calling thread, as their handlers would
        // run; main-thread ones are posted through runOnMainThread.
        if (initStates.contains("EditorShowState.LAYER_TOUCH_END")) {
            localStateSaver.scheduleDispatch(30, panel);
        }

        if (initStates.contains("TextLayerSettings.CONFIG")) {
            panel.updateStickerOptions();
        }

        // One post covers all three history events, so a panel added with both UNDO and
        // HISTORY_CREATED in initStates gets a single toggle update.
        if (initStates.contains("HistoryState.UNDO") || initStates.contains("HistoryState.REDO") || initStates.contains("HistoryState.HISTORY_CREATED")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    panel.updateUndoRedoToggles(TextOptionEvents.this.getStateModel(HistoryState.class));
                }
            });
        }

        if (initStates.contains("LayerListSettings.LAYER_LIST") || initStates.contains("LayerListSettings.SELECTED_LAYER")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    panel.updateQuickToggles();
                }
            });
        }

        if (initStates.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    // The scheduling itself is posted to the main thread, matching how
                    // TOOL_STACK_CHANGED is delivered to its handler.
                    TextOptionEvents.this.quickOptionVisibility.scheduleDispatch(30, panel);
                }
            });
        }
    }
}
