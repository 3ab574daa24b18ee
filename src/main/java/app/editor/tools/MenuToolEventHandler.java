/*
 * Connects MenuToolPanel instances to state events so that each panel's tool view is shown or
 * hidden and its content refreshed. Seven event names, all in the main-thread group, map to the
 * handler methods. TOOL_STACK_CHANGED schedules a deferred visibility check through
 * visibilityUpdater, and the other six call refresh() at once. When a panel is added, add() looks
 * for those same names in the inherited initStates and replays the matching work on the main
 * thread, so a panel that joins late catches up. The split of the three name arrays has to agree
 * with the .MainThread interfaces the class implements.
 */
package app.editor.tools;

import android.view.View;

import app.audio.pcm.DelayedCallDispatcher;
import app.state.events.AbstractStateCollection;

import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.events.$EventCall_TrimSettings_MUTE_STATE;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.events.$EventCall_VideoState_VIDEO_START;
import ly.img.android.events.$EventCall_VideoState_VIDEO_STOP;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * EventHandler to hook up a menu tool panel to state event calls
 */
@Deprecated
public class MenuToolEventHandler extends AbstractStateCollection
  implements
  $EventCall_HistoryState_UNDO.MainThread,
  $EventCall_HistoryState_REDO.MainThread,
  $EventCall_HistoryState_HISTORY_CREATED.MainThread,
  $EventCall_VideoState_VIDEO_START.MainThread,
  $EventCall_TrimSettings_MUTE_STATE.MainThread,
  $EventCall_VideoState_VIDEO_STOP.MainThread,
  $EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread {

  /**
   * Empty because every interface implemented here is a .MainThread one, so no handler runs in the
   * synchronous group.
   */
  public final static String[] synchronyEventNames = new String[]{
  };
  /**
   * Each string pairs with one $callMainThreadEvent_ method below. Adding an event means adding
   * both the name and the interface, plus a branch in add() if a late-added panel should replay
   * it.
   */
  public final static String[] mainThreadEventNames = new String[]{
    "HistoryState.UNDO",
    "HistoryState.REDO",
    "HistoryState.HISTORY_CREATED",
    "VideoState.VIDEO_START",
    "TrimSettings.MUTE_STATE",
    "VideoState.VIDEO_STOP",
    "UiStateMenu.TOOL_STACK_CHANGED",
  };
  public final static String[] workerThreadEventNames = new String[]{
  };

  /**
   * One dispatcher serves every panel in this collection. Its listener is installed once in the
   * constructor, and each scheduleDispatch call passes the panel that the listener later receives
   * as that.
   */
  public DelayedCallDispatcher<MenuToolPanel> visibilityUpdater;

  public MenuToolEventHandler() {
    DelayedCallDispatcher<MenuToolPanel> dispatcher = new DelayedCallDispatcher<>();
    // Shows the panel's view only while it is the current tool
    dispatcher.listener = new DelayedCallDispatcher.Listener() {
      @Override
      public void onDispatch(Object that) {
        MenuToolPanel staffItem = (MenuToolPanel) that;
        // The menu state is read when the dispatcher fires, not when the event arrived, so the
        // check uses whatever tool panel is current at that moment.
        UiStateMenu menuState = getStateModel(UiStateMenu.class);
        if (staffItem.toolView != null) {
          // The comparison is by identity, so only the exact instance on top of the menu is shown.
          // Any other instance stays INVISIBLE, which keeps its layout space.
          staffItem.toolView.setVisibility(menuState.getCurrentToolPanel() == staffItem ? View.VISIBLE : View.INVISIBLE);
        }
      }
    };
    visibilityUpdater = dispatcher;
  }

  @Override
  public void $callMainThreadEvent_UiStateMenu_TOOL_STACK_CHANGED(final Object that, boolean force) {
    final MenuToolPanel staffItem = (MenuToolPanel) that;
    // A forced call schedules nothing here. The add() replay schedules without checking force.
    if (!force) {
      this.visibilityUpdater.scheduleDispatch(30, staffItem);
    }
  }

  @Override
  public void $callMainThreadEvent_HistoryState_UNDO(Object that, boolean force) {
    MenuToolPanel staffItem = (MenuToolPanel) that;
    // This handler and the five below it all do the same thing: they call refresh() immediately, with no
    // delay.
    staffItem.refresh();
  }

  @Override
  public void $callMainThreadEvent_HistoryState_REDO(Object that, boolean force) {
    MenuToolPanel staffItem = (MenuToolPanel) that;
    staffItem.refresh();
  }

  @Override
  public void $callMainThreadEvent_HistoryState_HISTORY_CREATED(Object that, boolean force) {
    MenuToolPanel staffItem = (MenuToolPanel) that;
    staffItem.refresh();
  }

  @Override
  public void $callMainThreadEvent_VideoState_VIDEO_START(Object that, boolean force) {
    MenuToolPanel staffItem = (MenuToolPanel) that;
    staffItem.refresh();
  }

  @Override
  public void $callMainThreadEvent_TrimSettings_MUTE_STATE(Object that, boolean force) {
    MenuToolPanel staffItem = (MenuToolPanel) that;
    staffItem.refresh();
  }

  @Override
  public void $callMainThreadEvent_VideoState_VIDEO_STOP(Object that, boolean force) {
    MenuToolPanel staffItem = (MenuToolPanel) that;
    staffItem.refresh();
  }

  // Collection

  @Override
  public synchronized void add(final Object that) {
    final MenuToolPanel staffItem = (MenuToolPanel) that;
    super.add(staffItem);

    // Only the presence of the name in initStates matters here, so a newly added panel gets one
    // visibility check even if no live event reaches it.
    if (this.initStates.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          MenuToolEventHandler.this.visibilityUpdater.scheduleDispatch(30, staffItem);
        }
      });
    }
    // Any one of these six events is enough, and refresh() is posted only once even if several were
    // recorded.
    if (this.initStates.contains("HistoryState.UNDO") ||
      this.initStates.contains("HistoryState.REDO") ||
      this.initStates.contains("HistoryState.HISTORY_CREATED") ||
      this.initStates.contains("TrimSettings.MUTE_STATE") ||
      this.initStates.contains("VideoState.VIDEO_START") ||
      this.initStates.contains("VideoState.VIDEO_STOP")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          staffItem.refresh();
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
