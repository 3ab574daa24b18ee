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
   * Both updaters defer their work by 30 and re-read UiStateMenu when the dispatch fires.
   */
  public DelayedCallDispatcher<StickerOptionToolPanel> quickOptionVisibilityUpdater;

  public DelayedCallDispatcher<StickerOptionToolPanel> saveStateUpdater;

  /**
   * set up the delayed dispatchers for quick option visibility and local state saving
   */
  public StickerOptionEventHandler() {
    DelayedCallDispatcher<StickerOptionToolPanel> visibilityDispatcher = new DelayedCallDispatcher<>();
    visibilityDispatcher.callback = new DelayedCallDispatcher.Callback() {
      @Override
      public void onDispatch(Object that) {
        StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
        UiStateMenu menuState = getStateModel(UiStateMenu.class);
        panel.e.setVisibility(menuState.L() == panel ? View.VISIBLE : View.INVISIBLE);
      }
    };
    quickOptionVisibilityUpdater = visibilityDispatcher;

    DelayedCallDispatcher<StickerOptionToolPanel> saveDispatcher = new DelayedCallDispatcher<>();
    saveDispatcher.callback = new DelayedCallDispatcher.Callback() {
      @Override
      public void onDispatch(Object that) {
        StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
        UiStateMenu menuState = getStateModel(UiStateMenu.class);
        // Checked at dispatch time. If menuState.I().d no longer equals this panel's class by
        // then, nothing is saved.
        if (menuState.I().d == panel.getClass()) {
          panel.saveLocalState();
        }
      }
    };
    saveStateUpdater = saveDispatcher;
  }

  /**
   * add() schedules the save for these two synchrony events directly, without posting to the main
   * thread.
   */
  public final static String[] synchronyEventNames = new String[]{
    "LayerListSettings.RESELECTED_LAYER",
    "EditorShowState.LAYER_TOUCH_END",
  };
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
  public void A(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    panel.refresh();
    panel.o();
  }

  @Override
  public void D(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    // This schedules regardless of force, unlike the forced-call check in the menu and text design
    // handlers.
    this.quickOptionVisibilityUpdater.scheduleDispatch(30, panel);
  }

  @Override
  public void R(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    // R and e1 share one deferred save path, and neither saves immediately.
    this.saveStateUpdater.scheduleDispatch(30, panel);
  }

  @Override
  public void e1(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    this.saveStateUpdater.scheduleDispatch(30, panel);
  }

  @Override
  public void w(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    // w and J both call o() after j(). o0 below calls only j().
    panel.j(getStateModel(HistoryState.class));
    panel.o();
  }

  @Override
  public void J(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    panel.j(getStateModel(HistoryState.class));
    panel.o();
  }

  @Override
  public void o0(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    panel.j(getStateModel(HistoryState.class));
  }

  @Override
  public void L0(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    // L0 and g0 both call k() immediately.
    panel.k();
  }

  @Override
  public void g0(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    panel.k();
  }

  @Override
  public void M(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    panel.n();
  }

  @Override
  public void f0(Object that, boolean force) {
    StickerOptionToolPanel panel = (StickerOptionToolPanel) that;
    panel.n();
  }

  // Collection

  @Override
  public synchronized void add(final Object that) {
    final StickerOptionToolPanel stickerPanel = (StickerOptionToolPanel) that;
    // Replay events already in initStates for a panel added late. Each matching group posts its
    // own main-thread task, so one panel can receive several.
    super.add(stickerPanel);

    // If UNDO or REDO was recorded, both this task and the o() task below are posted.
    // HISTORY_CREATED alone posts only this one.
    if (this.initStates.contains("HistoryState.UNDO") ||
      this.initStates.contains("HistoryState.REDO") ||
      this.initStates.contains("HistoryState.HISTORY_CREATED")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.b() {
        @Override
        public void run() {
          stickerPanel.j(getStateModel(HistoryState.class));
        }
      });
    }
    if (this.initStates.contains("LayerListSettings.LAYER_LIST") ||
      this.initStates.contains("LayerListSettings.SELECTED_LAYER")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.b() {
        @Override
        public void run() {
          stickerPanel.k();
        }
      });
    }
    if (this.initStates.contains("UiStateMenu.TOOL_STACK_CHANGED")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.b() {
        @Override
        public void run() {
          StickerOptionEventHandler.this.quickOptionVisibilityUpdater.scheduleDispatch(30, stickerPanel);
        }
      });
    }
    if (this.initStates.contains("HistoryState.REDO") ||
      this.initStates.contains("HistoryState.UNDO")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.b() {
        @Override
        public void run() {
          stickerPanel.o();
        }
      });
    }
    if (this.initStates.contains("ImageStickerLayerSettings.CONFIG")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.b() {
        @Override
        public void run() {
          // refresh() comes before o(), the same order the A handler uses.
          stickerPanel.refresh();
          stickerPanel.o();
        }
      });
    }
    // Either colour event is enough to post n() once.
    if (this.initStates.contains("ImageStickerLayerSettings.COLORIZE_COLOR") ||
      this.initStates.contains("ImageStickerLayerSettings.SOLID_COLOR")) {
      ThreadUtils.runOnMainThread(new ThreadUtils.b() {
        @Override
        public void run() {
          stickerPanel.n();
        }
      });
    }
    if (this.initStates.contains("EditorShowState.LAYER_TOUCH_END") ||
      this.initStates.contains("LayerListSettings.RESELECTED_LAYER")) {
      // Not posted to the main thread, because these are synchrony events and the save is already
      // deferred by the dispatcher.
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
