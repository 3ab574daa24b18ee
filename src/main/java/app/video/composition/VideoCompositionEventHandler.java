package app.video.composition;

import app.audio.pcm.DelayedCallDispatcher;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_EditorSaveState_EXPORT_DONE;
import ly.img.android.events.$EventCall_EditorSaveState_EXPORT_START;
import ly.img.android.events.$EventCall_EditorShowState_RESUME;
import ly.img.android.events.$EventCall_TrimSettings_END_TIME;
import ly.img.android.events.$EventCall_TrimSettings_START_TIME;
import ly.img.android.events.$EventCall_VideoCompositionSettings_VIDEO_LIST_CHANGED;
import ly.img.android.events.$EventCall_VideoCompositionSettings_VIDEO_SELECTED;
import ly.img.android.events.$EventCall_VideoCompositionSettings_VIDEO_START_TIME;
import ly.img.android.events.$EventCall_VideoState_REQUEST_NEXT_FRAME;
import ly.img.android.events.$EventCall_VideoState_REQUEST_SEEK;
import ly.img.android.events.$EventCall_VideoState_SEEK_START;
import ly.img.android.events.$EventCall_VideoState_SEEK_STOP;
import ly.img.android.events.$EventCall_VideoState_VIDEO_START;
import ly.img.android.events.$EventCall_VideoState_VIDEO_STOP;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.operator.rox.RoxVideoCompositionOperation;

/**
 * Routes editor events to each RoxVideoCompositionOperation passed in as object. Every handler
 * except T0 ignores calls made on the main thread.
 */
@Deprecated
public class VideoCompositionEventHandler extends AbstractStateCollection implements
    $EventCall_VideoState_VIDEO_STOP.WorkerThread,
    $EventCall_TrimSettings_END_TIME.WorkerThread,
    $EventCall_VideoState_REQUEST_NEXT_FRAME.WorkerThread,
    $EventCall_EditorShowState_RESUME.WorkerThread,
    $EventCall_VideoState_SEEK_START.WorkerThread,
    $EventCall_VideoState_REQUEST_SEEK.WorkerThread,
    $EventCall_TrimSettings_END_TIME.Synchrony,
    $EventCall_VideoCompositionSettings_VIDEO_LIST_CHANGED.WorkerThread,
    $EventCall_VideoCompositionSettings_VIDEO_LIST_CHANGED.Synchrony,
    $EventCall_EditorSaveState_EXPORT_DONE.WorkerThread,
    $EventCall_VideoState_VIDEO_START.WorkerThread,
    $EventCall_VideoCompositionSettings_VIDEO_START_TIME.Synchrony,
    $EventCall_VideoState_SEEK_STOP.WorkerThread,
    $EventCall_TrimSettings_START_TIME.Synchrony,
    $EventCall_VideoCompositionSettings_VIDEO_SELECTED.Synchrony,
    $EventCall_EditorSaveState_EXPORT_START.WorkerThread,
    $EventCall_TrimSettings_START_TIME.WorkerThread {

  /**
   * Must match the Synchrony interfaces implemented above. TrimSettings START_TIME and END_TIME
   * and VIDEO_LIST_CHANGED are in both lists, so they are delivered both synchronously and on the
   * worker thread.
   */
  public static final String[] synchronyEventNames = {
      "TrimSettings.END_TIME",
      "VideoCompositionSettings.VIDEO_LIST_CHANGED",
      "VideoCompositionSettings.VIDEO_START_TIME",
      "TrimSettings.START_TIME",
      "VideoCompositionSettings.VIDEO_SELECTED",
  };

  public static final String[] workerThreadEventNames = {
      "VideoState.VIDEO_STOP",
      "TrimSettings.END_TIME",
      "VideoState.REQUEST_NEXT_FRAME",
      "EditorShowState.RESUME",
      "VideoState.SEEK_START",
      "VideoState.REQUEST_SEEK",
      "VideoCompositionSettings.VIDEO_LIST_CHANGED",
      "EditorSaveState.EXPORT_DONE",
      "VideoState.VIDEO_START",
      "VideoState.SEEK_STOP",
      "EditorSaveState.EXPORT_START",
      "TrimSettings.START_TIME",
  };

  /**
   * Empty, so no event is delivered on the main thread.
   */
  public static final String[] mainThreadEventNames = {
  };
  public DelayedCallDispatcher<RoxVideoCompositionOperation> operationHolder;

  @Override
  public String[] getSynchronyEventNames() {
    return synchronyEventNames;
  }

  @Override
  public String[] getWorkerThreadEventNames() {
    return workerThreadEventNames;
  }

  @Override
  public String[] getMainThreadEventNames() {
    return mainThreadEventNames;
  }

  public VideoCompositionEventHandler() {
    operationHolder = new DelayedCallDispatcher<>();
    // Runs when a delayed dispatch fires. It reads v and EditorShowState.p again at that point,
    // because they may have changed during the delay.
    operationHolder.listener = new DelayedCallDispatcher.Listener() {
      @Override
      public void onDispatch(Object object) {
        RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
        EditorShowState editorShowState = getStateModel(EditorShowState.class);
        // Acts only if v is still set and p is false. Otherwise the delayed call does nothing.
        if (operation.v && !editorShowState.p) {
          if (operation.w) {
            operation.c().play();
          }
          operation.r = false;
          operation.x_3 = false;
          operation.k().j = true;
          operation.flagAsDirty();
        }
      }
    };
  }

  @Override
  public void K0(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      // Pauses only once, while v is set and r is false. c() is paused only when w is set, but q
      // and m(false) are applied either way.
      if (operation.v && !operation.r) {
        operation.q = true;
        if (operation.w) {
          operation.c().pause();
        }
        operation.m(false);
      }
    }
  }

  @Override
  public void B0(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      operation.n = true;
    }
  }

  @Override
  public void u0(Object object, boolean isOnMainThread) {
  }

  @Override
  public void I(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread && operation.v) {
      // u is set before flagAsDirty so that the next redraw sees it.
      operation.u.set(true);
      operation.flagAsDirty();
    }
  }

  @Override
  public void M0(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread && operation.v && !operation.r) {
      operation.c().play();
      operation.m(operation.k().i);
    }
  }

  @Override
  public void j(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      // Runs no work now: the operation is handed to operationHolder with a delay of 1000. The
      // listener set in the constructor does the work later.
      operationHolder.scheduleDispatch(1000, operation);
    }
  }

  @Override
  public void P(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread && operation.v) {
      // p and k().K(...) both take the value of i().b0(). All flags are set before flagAsDirty so
      // the redraw sees a consistent state.
      operation.c().stop();
      operation.p = operation.i().b0();
      operation.k().j = true;
      operation.k().K(operation.i().b0());
      operation.r = true;
      operation.x_3 = true;
      operation.m = true;
      operation.u.set(true);
      operation.flagAsDirty();
    }
  }

  @Override
  public void c(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread && operation.v && !operation.r) {
      operation.k().L(0);
    }
  }

  @Override
  public void T0(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    // Unlike the other handlers, this runs on any thread and whatever the flags are.
    operation.n();
  }

  @Override
  public void W(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread && operation.v && !operation.r) {
      // A value of -1 means no seek is pending, which is why only values above -1 are acted on.
      long toTime = operation.k().k;
      if(toTime > -1) {
        // clear the pending seek time once it has been picked up
        if (toTime == operation.k().k) {
          operation.k().L(-1);
          operation.c().seek(toTime);
        }
        // Makes System.nanoTime() - o equal toTime at this moment. For example, nanoTime 5000 and
        // toTime 2000 give o = 3000.
        operation.o = System.nanoTime() - toTime;
        operation.p = toTime;
        operation.m = true;
      }
    }
  }

  @Override
  public void o(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      operation.n = true;
    }
  }

  @Override
  synchronized public void add(Object object) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    super.add(operation);

    if (initStates.contains("TrimSettings.START_TIME")
        || initStates.contains("TrimSettings.END_TIME")) {

      if (operation.v) {

      }
    }

    // If RESUME was already recorded before this operation was added, n() is applied now so the
    // operation does not miss it.
    if (initStates.contains("EditorShowState.RESUME")) {
      operation.n();
    }
  }

  @Override
  public void q(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      if (operation.v) {
        if(!operation.r) {
          operation.m(operation.k().i);
          operation.q = false;
          if(operation.w) {
            operation.c().play();
          }
        }
      }
    }
  }

  @Override
  public void m(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      operation.n = true;
    }
  }

  @Override
  public void a(Object object, boolean isOnMainThread) {
  }

  @Override
  public void i1(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation roxVideoCompositionOperation = (RoxVideoCompositionOperation) object;
    if(!isOnMainThread && roxVideoCompositionOperation.v) {
      if(!roxVideoCompositionOperation.r) {
        roxVideoCompositionOperation.c().pause();
        roxVideoCompositionOperation.m(roxVideoCompositionOperation.k().i);
      }
    }
  }

  @Override
  public void l(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation roxVideoCompositionOperation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      roxVideoCompositionOperation.n = true;
    }
  }

  @Override
  public void k0(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation roxVideoCompositionOperation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      roxVideoCompositionOperation.n = true;
    }
  }
}
