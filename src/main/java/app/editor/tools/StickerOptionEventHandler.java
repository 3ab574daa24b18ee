/*
 * Connects StickerOptionToolPanel instances to state events for sticker layer settings, layer
 * selection, history and the tool stack. LAYER_TOUCH_END and RESELECTED_LAYER are handled
 * synchronously and only schedule saveStateUpdater, which saves local state if the panel's exact
 * class is still the current panel class when it fires. The nine main-thread events update the
 * panel directly. CONFIG refreshes and animates the seek bar mode, history events update undo/redo
 * options, layer events update quick toggles, colour events update colour options, and
 * TOOL_STACK_CHANGED schedules quickOptionVisibilityUpdater. add() replays any of these recorded
 * in initStates for a newly added panel.
 */
package app.editor.tools;

import android.view.View;

import app.audio.pcm.DelayedCallDispatcher;
import app.state.events.AbstractStateCollection;

import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_COLORIZE_COLOR;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_CONFIG;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_SOLID_COLOR;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST;
import ly.img.android.events.$EventCall_LayerListSettings_RESELECTED_LAYER;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * EventHandler to hook up for sticker tool panel
 */
@Deprecated
public class StickerOptionEventHandler extends AbstractStateCollection
  implements
  $EventCall_LayerListSettings_RESELECTED_LAYER.Synchrony,
  $EventCall_EditorShowState_LAYER_TOUCH_END.Synchrony,
  $EventCall_ImageStickerLayerSettings_CONFIG.MainThread,
  $EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread,
  $EventCall_LayerListSettings_LAYER_LIST.MainThread,
  $EventCall_ImageStickerLayerSettings_COLORIZE_COLOR.MainThread,
  $EventCall_HistoryState_UNDO.MainThread,
  $EventCall_HistoryState_REDO.MainThread,
  $EventCall_HistoryState_HISTORY_CREATED.MainThread,
  $EventCall_LayerListSettings_SELECTED_LAYER.MainThread,
  $EventCall_ImageStickerLayerSettings_SOLID_COLOR.MainThread {

  /**
   * Its listener shows quickOptionListView only while this exact panel instance is the current
   * tool. The view is read without a null check, so it has to be non-null whenever this dispatcher
   * fires.
   */
  public DelayedCallDispatcher<StickerOptionToolPanel> quickOptionVisibilityUpdater;

  /**
   * Fed by both synchronous-group handlers and by the last branch of add(). Its listener decides
   * at fire time whether a save actually happens.
   */
  public DelayedCallDispatcher<StickerOptionToolPanel> saveStateUpdater;

  /**
   * set up the delayed dispatchers for quick option visibility and local state saving
   */
  public StickerOptionEventHandler() {
    DelayedCallDispatcher<StickerOptionToolPanel> visibilityDispatcher = new DelayedCallDispatcher<>();
    visibilityDispatcher.listener = new DelayedCallDispatcher.Listener() {
      @Override
      public void onDispatch(Object that) {
        StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
        UiStateMenu menuState = getStateModel(UiStateMenu.class);
        panel.quickOptionListView.setVisibility(menuState.getCurrentToolPanel() == panel ? View.VISIBLE : View.INVISIBLE);
      }
    };
    quickOptionVisibilityUpdater = visibilityDispatcher;

    DelayedCallDispatcher<StickerOptionToolPanel> saveDispatcher = new DelayedCallDispatcher<>();
    saveDispatcher.listener = new DelayedCallDispatcher.Listener() {
      @Override
      public void onDispatch(Object that) {
        StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
        UiStateMenu menuState = getStateModel(UiStateMenu.class);
        // Checked at dispatch time. If the current panel data no longer names this panel's class
        // by then, nothing is saved.
        if (menuState.getCurrentPanelData().panelClass == panel.getClass()) {
          panel.saveLocalState();
        }
      }
    };
    saveStateUpdater = saveDispatcher;
  }

  /**
   * These two names must match the two .Synchrony interfaces. Their handlers run on the caller's
   * thread and so only schedule work.
   */
  public final static String[] synchronyEventNames = new String[]{
    "LayerListSettings.RESELECTED_LAYER",
    "EditorShowState.LAYER_TOUCH_END",
  };
  /**
   * Nine names, one for each .MainThread interface and each $callMainThreadEvent_ method. A new
   * event needs an entry here, an interface, a handler and, if late panels should catch up, a
   * branch in add().
   */
  public final static String[] mainThreadEventNames = new String[]{
    "ImageStickerLayerSettings.CONFIG",
    "UiStateMenu.TOOL_STACK_CHANGED",
    "LayerListSettings.LAYER_LIST",
    "ImageStickerLayerSettings.COLORIZE_COLOR",
    "HistoryState.UNDO",
    "HistoryState.REDO",
    "HistoryState.HISTORY_CREATED",
    "LayerListSettings.SELECTED_LAYER",
    "ImageStickerLayerSettings.SOLID_COLOR",
  };
  public final static String[] workerThreadEventNames = new String[]{
  };

  @Override
  public void $callMainThreadEvent_ImageStickerLayerSettings_CONFIG(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    // refresh() runs before animateSeekBarMode(), and the CONFIG replay in add() keeps the same
    // order.
    panel.refresh();
    panel.animateSeekBarMode();
  }

  @Override
  public void $callMainThreadEvent_UiStateMenu_TOOL_STACK_CHANGED(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    // This handler does not test force, so a forced call also schedules a visibility check.
    this.quickOptionVisibilityUpdater.scheduleDispatch(30, panel);
  }

  @Override
  public void $callEvent_EditorShowState_LAYER_TOUCH_END(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    // LAYER_TOUCH_END and RESELECTED_LAYER share one deferred save path, and neither saves
    // immediately.
    this.saveStateUpdater.scheduleDispatch(30, panel);
  }

  @Override
  public void $callEvent_LayerListSettings_RESELECTED_LAYER(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    this.saveStateUpdater.scheduleDispatch(30, panel);
  }

  @Override
  public void $callMainThreadEvent_HistoryState_UNDO(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    // UNDO and REDO both call animateSeekBarMode() after updateUndoRedoOptions(). HISTORY_CREATED
    // below calls only updateUndoRedoOptions().
    panel.updateUndoRedoOptions(getStateModel(HistoryState.class));
    panel.animateSeekBarMode();
  }

  @Override
  public void $callMainThreadEvent_HistoryState_REDO(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    panel.updateUndoRedoOptions(getStateModel(HistoryState.class));
    panel.animateSeekBarMode();
  }

  @Override
  public void $callMainThreadEvent_HistoryState_HISTORY_CREATED(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    panel.updateUndoRedoOptions(getStateModel(HistoryState.class));
  }

  @Override
  public void $callMainThreadEvent_LayerListSettings_SELECTED_LAYER(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    // SELECTED_LAYER and LAYER_LIST both call updateQuickToggles() immediately.
    panel.updateQuickToggles();
  }

  @Override
  public void $callMainThreadEvent_LayerListSettings_LAYER_LIST(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    panel.updateQuickToggles();
  }

  @Override
  public void $callMainThreadEvent_ImageStickerLayerSettings_COLORIZE_COLOR(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    // COLORIZE_COLOR and SOLID_COLOR share this single update, so either change redraws all colour
    // options.
    panel.updateColorOptions();
  }

  @Override
  public void $callMainThreadEvent_ImageStickerLayerSettings_SOLID_COLOR(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    panel.updateColorOptions();
  }

  // Collection

  @Override
  public synchronized void add(final Object that) {
    final StickerOptionToolPanel stickerPanel = (StickerOptionToolPanel) that;
    super.add(stickerPanel);

    // If UNDO or REDO was recorded, both this task and the animateSeekBarMode() task below are posted.
    // HISTORY_CREATED alone posts only this one.
    if (this.initStates.contains("HistoryState.UNDO") ||
      this.initStates.contains("HistoryState.REDO") ||
      this.initStates.contains("HistoryState.HISTORY_CREATED")) {
      // The main-thread replays are posted in the order of these checks. For a panel added after
      // UNDO and CONFIG were recorded, the task with updateUndoRedoOptions is posted before the
      // one with refresh().
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          // HistoryState is fetched when the task runs, not when add() is called.
          stickerPanel.updateUndoRedoOptions(getStateModel(HistoryState.class));
        }
      });
    }
    if (this.initStates.contains("LayerListSettings.LAYER_LIST") ||
      this.initStates.contains("LayerListSettings.SELECTED_LAYER")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          stickerPanel.updateQuickToggles();
        }
      });
    }
    // The visibility check is scheduled from the main thread, as in the TOOL_STACK_CHANGED
    // handler. Like that handler, this branch does not consider force.
    if (this.initStates.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          StickerOptionEventHandler.this.quickOptionVisibilityUpdater.scheduleDispatch(30, stickerPanel);
        }
      });
    }
    if (this.initStates.contains("HistoryState.REDO") ||
      this.initStates.contains("HistoryState.UNDO")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          stickerPanel.animateSeekBarMode();
        }
      });
    }
    if (this.initStates.contains("ImageStickerLayerSettings.CONFIG")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          // refresh() comes before animateSeekBarMode(), the same order the CONFIG handler uses.
          stickerPanel.refresh();
          stickerPanel.animateSeekBarMode();
        }
      });
    }
    // Either colour event is enough to post updateColorOptions() once.
    if (this.initStates.contains("ImageStickerLayerSettings.COLORIZE_COLOR") ||
      this.initStates.contains("ImageStickerLayerSettings.SOLID_COLOR")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          stickerPanel.updateColorOptions();
        }
      });
    }
    // Not posted: like the synchronous handlers, this branch schedules straight from the thread
    // calling add(), and a single schedule covers both event names.
    if (this.initStates.contains("EditorShowState.LAYER_TOUCH_END") ||
      this.initStates.contains("LayerListSettings.RESELECTED_LAYER")) {
      this.saveStateUpdater.scheduleDispatch(30, stickerPanel);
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
