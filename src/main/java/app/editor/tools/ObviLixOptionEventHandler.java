/*
 * Connects LegacyObviLixOptionToolPanel instances to editor state events in two dispatch groups:
 * CONFIG and LAYER_TOUCH_END run synchronously, and the rest run on the main thread. Two deferred
 * dispatchers carry the delayed work. saveStateUpdater saves the panel's local state only if the
 * panel's class is still the current panel class, and visibilityUpdater shows the quick option
 * list only while the panel is the current tool. History events refresh toggles from HistoryState,
 * layer list events refresh layer toggles, and a double tap pushes a fixed tool id. add() replays
 * recorded initStates entries for a new panel, running synchronous-group work directly and posting
 * main-thread work.
 */
package app.editor.tools;

import android.view.View;

import app.audio.pcm.DelayedCallDispatcher;
import app.state.events.AbstractStateCollection;

import ly.img.android.events.$EventCall_EditorShowState_LAYER_DOUBLE_TAPPED;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER;
import ly.img.android.events.$EventCall_ObviLixLayerSettings_CONFIG;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.LegacyObviLixOptionToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

@Deprecated
public class ObviLixOptionEventHandler extends AbstractStateCollection
  implements
  $EventCall_HistoryState_UNDO.MainThread,
  $EventCall_HistoryState_REDO.MainThread,
  $EventCall_HistoryState_HISTORY_CREATED.MainThread,
  $EventCall_ObviLixLayerSettings_CONFIG.Synchrony,
  $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.MainThread,
  $EventCall_LayerListSettings_SELECTED_LAYER.MainThread,
  $EventCall_EditorShowState_LAYER_TOUCH_END.Synchrony,
  $EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread,
  $EventCall_LayerListSettings_LAYER_LIST.MainThread {

  public final static String[] synchronyEventNames = new String[]{
    "ObviLixLayerSettings.CONFIG",
    "EditorShowState.LAYER_TOUCH_END",
  };
  public final static String[] mainThreadEventNames = new String[]{
    "HistoryState.UNDO",
    "HistoryState.REDO",
    "HistoryState.HISTORY_CREATED",
    "EditorShowState.LAYER_DOUBLE_TAPPED",
    "LayerListSettings.SELECTED_LAYER",
    "UiStateMenu.TOOL_STACK_CHANGED",
    "LayerListSettings.LAYER_LIST",
  };
  public final static String[] workerThreadEventNames = new String[]{
  };

  /**
   * Fed by LAYER_TOUCH_END and by add(). The class check happens only when the dispatcher fires,
   * so no save is made if the user has moved to another panel type by then.
   */
  public DelayedCallDispatcher<LegacyObviLixOptionToolPanel> saveStateUpdater;

  public DelayedCallDispatcher<LegacyObviLixOptionToolPanel> visibilityUpdater;

  public ObviLixOptionEventHandler() {
    DelayedCallDispatcher<LegacyObviLixOptionToolPanel> saveDispatcher = new DelayedCallDispatcher<>();
    saveDispatcher.listener = new DelayedCallDispatcher.Listener() {
      @Override
      public void onDispatch(Object that) {
        LegacyObviLixOptionToolPanel panel = (LegacyObviLixOptionToolPanel) that;
        UiStateMenu menuState = getStateModel(UiStateMenu.class);
        // This matches on class, not on instance, unlike the visibility listener below. For Class
        // values Objects.equals is the same as identity, and it gives false if panelClass is null.
        if (java.util.Objects.equals(menuState.getCurrentPanelData().panelClass, panel.getClass())) {
          panel.saveLocalState();
        }
      }
    };
    saveStateUpdater = saveDispatcher;

    DelayedCallDispatcher<LegacyObviLixOptionToolPanel> visibilityDispatcher = new DelayedCallDispatcher<>();
    visibilityDispatcher.listener = new DelayedCallDispatcher.Listener() {
      @Override
      public void onDispatch(Object that) {
        LegacyObviLixOptionToolPanel textPanel = (LegacyObviLixOptionToolPanel) that;
        UiStateMenu menuState = getStateModel(UiStateMenu.class);
        // While quickOptionList is null, a dispatch changes nothing.
        if (textPanel.quickOptionList != null) {
          textPanel.quickOptionList.setVisibility(menuState.getCurrentToolPanel() == textPanel ? View.VISIBLE : View.INVISIBLE);
        }
      }
    };
    visibilityUpdater = visibilityDispatcher;
  }

  @Override
  public void $callMainThreadEvent_UiStateMenu_TOOL_STACK_CHANGED(Object that, boolean force) {
    LegacyObviLixOptionToolPanel panel = (LegacyObviLixOptionToolPanel) that;
    // Forced calls are skipped here. add() covers the initial state instead.
    if (!force) {
      this.visibilityUpdater.scheduleDispatch(30, panel);
    }
  }

  @Override
  public void $callEvent_EditorShowState_LAYER_TOUCH_END(Object that, boolean force) {
    LegacyObviLixOptionToolPanel panel = (LegacyObviLixOptionToolPanel) that;
    this.saveStateUpdater.scheduleDispatch(30, panel);
  }

  @Override
  public void $callEvent_ObviLixLayerSettings_CONFIG(Object that, boolean force) {
    LegacyObviLixOptionToolPanel panel = (LegacyObviLixOptionToolPanel) that;
    // Applied at once on the caller's thread, with no deferral.
    panel.setSelection();
  }

  @Override
  public void $callMainThreadEvent_HistoryState_UNDO(Object that, boolean force) {
    LegacyObviLixOptionToolPanel panel = (LegacyObviLixOptionToolPanel) that;
    // UNDO, REDO and HISTORY_CREATED do the same thing: they read HistoryState from this
    // collection and pass it to updateToggles.
    panel.updateToggles(getStateModel(HistoryState.class));
  }

  @Override
  public void $callMainThreadEvent_HistoryState_REDO(Object that, boolean force) {
    LegacyObviLixOptionToolPanel panel = (LegacyObviLixOptionToolPanel) that;
    panel.updateToggles(getStateModel(HistoryState.class));
  }

  @Override
  public void $callMainThreadEvent_HistoryState_HISTORY_CREATED(Object that, boolean force) {
    LegacyObviLixOptionToolPanel panel = (LegacyObviLixOptionToolPanel) that;
    panel.updateToggles(getStateModel(HistoryState.class));
  }

  @Override
  public void $callMainThreadEvent_EditorShowState_LAYER_DOUBLE_TAPPED(Object that, boolean isInHistory) {
    LegacyObviLixOptionToolPanel panel = (LegacyObviLixOptionToolPanel) that;
    // A detached panel ignores the tap. The tool is pushed through the panel's own state handler,
    // not this collection's getStateModel, and the isInHistory flag is not read.
    if (panel.isAttached()) {
      panel.getStateHandler().getStateModel(UiStateMenu.class).pushTool("imgly_tool_text_design");
    }
  }

  @Override
  public void $callMainThreadEvent_LayerListSettings_SELECTED_LAYER(Object that, boolean force) {
    ((LegacyObviLixOptionToolPanel) that).updateLayerToggles();
  }

  @Override
  public void $callMainThreadEvent_LayerListSettings_LAYER_LIST(Object that, boolean force) {
    ((LegacyObviLixOptionToolPanel) that).updateLayerToggles();
  }


  // Collection

  @Override
  public synchronized void add(final Object that) {
    final LegacyObviLixOptionToolPanel panel = (LegacyObviLixOptionToolPanel) that;
    super.add(panel);

    // Both synchronous-group replays run directly on whatever thread calls add(), while the
    // main-thread replays further down are posted through ThreadUtils.runOnMainThread.
    if (this.initStates.contains("EditorShowState.LAYER_TOUCH_END")) {
      this.saveStateUpdater.scheduleDispatch(30, panel);
    }
    if (this.initStates.contains("ObviLixLayerSettings.CONFIG")) {
      panel.setSelection();
    }
    // Any of the three history names leads to one posted updateToggles call, and HistoryState is
    // fetched only when the task runs.
    if (this.initStates.contains("HistoryState.UNDO") ||
      this.initStates.contains("HistoryState.REDO") ||
      this.initStates.contains("HistoryState.HISTORY_CREATED")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          panel.updateToggles(getStateModel(HistoryState.class));
        }
      });
    }
    // Either layer name is enough, and updateLayerToggles is posted once even if both were
    // recorded.
    if (this.initStates.contains("LayerListSettings.LAYER_LIST") ||
      this.initStates.contains("LayerListSettings.SELECTED_LAYER")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          panel.updateLayerToggles();
        }
      });
    }
    // The scheduling is posted first, so scheduleDispatch is called from the main thread, just as
    // the TOOL_STACK_CHANGED handler calls it.
    if (this.initStates.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          ObviLixOptionEventHandler.this.visibilityUpdater.scheduleDispatch(30, panel);
        }
      });
    }

  }

  // EventCollection

  @Override
  public String[] getSynchronyEventNames() {
    return synchronyEventNames;
  }

  @Override
  public String[] getMainThreadEventNames() {
    return mainThreadEventNames;
  }

  @Override
  public String[] getWorkerThreadEventNames() {
    return workerThreadEventNames;
  }

}
