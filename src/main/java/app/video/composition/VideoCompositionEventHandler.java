/*
 * Keeps the playback flags of each RoxVideoCompositionOperation in step with video, trim,
 * composition and export events. The name arrays declare which handlers run on the synchrony path
 * and which on the worker-thread path. Each handler casts its argument and sets flags such as
 * playing, stopped, ended, updateRequired and forceReset, and calls flagAsDirty where a redraw is
 * needed. EXPORT_START marks the operation ended, which blocks the seek, start and stop handlers
 * until the delayed dispatch scheduled by EXPORT_DONE clears it. add replays a RESUME that was
 * recorded before the operation joined.
 */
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
 * except the RESUME one ignores calls made on the main thread.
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
   * Five names, one per Synchrony interface implemented above. END_TIME, START_TIME and
   * VIDEO_LIST_CHANGED also appear in the worker-thread list, so each of those events has a
   * handler on both paths.
   */
  public static final String[] synchronyEventNames = {
      "TrimSettings.END_TIME",
      "VideoCompositionSettings.VIDEO_LIST_CHANGED",
      "VideoCompositionSettings.VIDEO_START_TIME",
      "TrimSettings.START_TIME",
      "VideoCompositionSettings.VIDEO_SELECTED",
  };

  /**
   * Twelve names, one per WorkerThread interface implemented, and each has a matching
   * $callWorkerThreadEvent_ method below.
   */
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
   * Empty, so this class lists no event for the main-thread path.
   */
  public static final String[] mainThreadEventNames = {
  };
  /**
   * Delays the re-enabling after export. Its listener is set once in the constructor and receives
   * the operation passed to scheduleDispatch.
   */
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
    // Runs when a delayed dispatch fires. It reads isActive and EditorShowState.exportPending again at that point,
    // because they may have changed during the delay.
    operationHolder.listener = new DelayedCallDispatcher.Listener() {
      @Override
      public void onDispatch(Object object) {
        RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
        EditorShowState editorShowState = getStateModel(EditorShowState.class);
        // Acts only if isActive is still set and exportPending is false. Otherwise the delayed call does nothing.
        if (operation.isActive() && !editorShowState.getExportPending()) {
          // Audio resumes only if the playing flag is still set after the export; nothing in this
          // listener sets it.
          if (operation.isPlaying()) {
            operation.getAudioPlayer().play();
          }
          // Clearing ended and stopped undoes EXPORT_START, so the handlers that check !ended act
          // on this operation again.
          operation.setEnded(false);
          operation.setStopped(false);
          operation.getVideoState().setSeekable(true);
          operation.flagAsDirty();
        }
      }
    };
  }

  @Override
  public void $callWorkerThreadEvent_VideoState_VIDEO_STOP(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      // Pauses only once, while isActive is set and ended is false. The audio is paused only while playing, but
      // stopped and setPlaying(false) are applied either way.
      if (operation.isActive() && !operation.getEnded()) {
        operation.setStopped(true);
        if (operation.isPlaying()) {
          operation.getAudioPlayer().pause();
        }
        operation.setPlaying(false);
      }
    }
  }

  @Override
  public void $callWorkerThreadEvent_TrimSettings_END_TIME(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      // This only marks the operation. The Synchrony counterpart below is empty, so this
      // worker-thread call is the only effect of an end-time change.
      operation.setUpdateRequired(true);
    }
  }

  /**
   * Empty: the end-time change is handled only by the worker-thread method above.
   */
  @Override
  public void $callEvent_TrimSettings_END_TIME(Object object, boolean isOnMainThread) {
  }

  @Override
  public void $callWorkerThreadEvent_VideoState_REQUEST_NEXT_FRAME(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread && operation.isActive()) {
      // seekReady is set before flagAsDirty so that the next redraw sees it.
      operation.getSeekReady().set(true);
      operation.flagAsDirty();
    }
  }

  @Override
  public void $callWorkerThreadEvent_VideoState_SEEK_STOP(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread && operation.isActive() && !operation.getEnded()) {
      // playing takes the video state's value rather than being forced on, so a seek that ends
      // while paused leaves the audio paused.
      operation.setPlaying(operation.getVideoState().getPlaying());
      if (operation.isPlaying()) {
        operation.getAudioPlayer().play();
      }
    }
  }

  @Override
  public void $callWorkerThreadEvent_EditorSaveState_EXPORT_DONE(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      // The operation is not reset here. After a delay of 1000, the listener set in the
      // constructor checks isActive and exportPending again before undoing EXPORT_START.
      operationHolder.scheduleDispatch(1000, operation);
    }
  }

  @Override
  public void $callWorkerThreadEvent_EditorSaveState_EXPORT_START(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread && operation.isActive()) {
      // playbackTime and the presentation time both take the trim start. All flags are set before flagAsDirty so
      // the redraw sees a consistent state.
      operation.getAudioPlayer().stop();
      operation.setPlaybackTime(operation.getTrimSettings().getStartTimeInNanoseconds());
      operation.getVideoState().setSeekable(true);
      operation.getVideoState().setPresentationTime(operation.getTrimSettings().getStartTimeInNanoseconds());
      // ended stays true until the delayed dispatch after EXPORT_DONE clears it. Until then,
      // VIDEO_STOP, VIDEO_START, SEEK_START, SEEK_STOP, REQUEST_SEEK and VIDEO_SELECTED leave this
      // operation alone; REQUEST_NEXT_FRAME does not check ended.
      operation.setEnded(true);
      operation.setStopped(true);
      operation.setForceReset(true);
      operation.getSeekReady().set(true);
      operation.flagAsDirty();
    }
  }

  @Override
  public void $callEvent_VideoCompositionSettings_VIDEO_SELECTED(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread && operation.isActive() && !operation.getEnded()) {
      // Zero is a valid request, since only -1 means none. The next REQUEST_SEEK therefore seeks
      // the audio to 0 and sets startNanos to the current nanoTime. VIDEO_SELECTED is handled only
      // on the synchrony path.
      operation.getVideoState().setSeekRequest(0);
    }
  }

  @Override
  public void $callWorkerThreadEvent_EditorShowState_RESUME(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    // This runs with no thread check, unlike every other handler, and add repeats it for
    // operations that join after RESUME.
    operation.resetVideoPart();
  }

  @Override
  public void $callWorkerThreadEvent_VideoState_REQUEST_SEEK(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread && operation.isActive() && !operation.getEnded()) {
      long toTime = operation.getVideoState().getSeekRequest();
      // -1 is the value this handler writes back to mean no request; any value from 0 up is
      // treated as a seek target.
      if(toTime > -1) {
        // clear the pending seek time once it has been picked up
        if (toTime == operation.getVideoState().getSeekRequest()) {
          operation.getVideoState().setSeekRequest(-1);
          operation.getAudioPlayer().seek(toTime);
        }
        // Makes System.nanoTime() - startNanos equal toTime at this moment. For example, nanoTime 5000 and
        // toTime 2000 give startNanos = 3000.
        operation.setStartNanos(System.nanoTime() - toTime);
        operation.setPlaybackTime(toTime);
        operation.setForceReset(true);
      }
    }
  }

  @Override
  public void $callWorkerThreadEvent_VideoCompositionSettings_VIDEO_LIST_CHANGED(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      operation.setUpdateRequired(true);
    }
  }

  @Override
  synchronized public void add(Object object) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    super.add(operation);

    if (initStates.contains("TrimSettings.START_TIME")
        || initStates.contains("TrimSettings.END_TIME")) {

      if (operation.isActive()) {

      }
    }

    // If RESUME was already recorded before this operation was added, resetVideoPart() is applied now so the
    // operation does not miss it.
    if (initStates.contains("EditorShowState.RESUME")) {
      operation.resetVideoPart();
    }
  }

  @Override
  public void $callWorkerThreadEvent_VideoState_VIDEO_START(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      if (operation.isActive()) {
        if(!operation.getEnded()) {
          // stopped is cleared even when the video state reports not playing; the audio starts
          // only when it reports playing.
          operation.setPlaying(operation.getVideoState().getPlaying());
          operation.setStopped(false);
          if(operation.isPlaying()) {
            operation.getAudioPlayer().play();
          }
        }
      }
    }
  }

  @Override
  public void $callEvent_VideoCompositionSettings_VIDEO_LIST_CHANGED(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      // Same effect as the worker-thread variant, so a list change sets updateRequired from both
      // dispatch paths.
      operation.setUpdateRequired(true);
    }
  }

  /**
   * Empty like the END_TIME synchrony handler; the worker-thread START_TIME handler does the work.
   */
  @Override
  public void $callEvent_TrimSettings_START_TIME(Object object, boolean isOnMainThread) {
  }

  @Override
  public void $callWorkerThreadEvent_VideoState_SEEK_START(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation roxVideoCompositionOperation = (RoxVideoCompositionOperation) object;
    if(!isOnMainThread && roxVideoCompositionOperation.isActive()) {
      if(!roxVideoCompositionOperation.getEnded()) {
        // The audio is paused even when not playing, unlike VIDEO_STOP, which pauses only while
        // playing. playing is then copied from the video state rather than cleared.
        roxVideoCompositionOperation.getAudioPlayer().pause();
        roxVideoCompositionOperation.setPlaying(roxVideoCompositionOperation.getVideoState().getPlaying());
      }
    }
  }

  @Override
  public void $callWorkerThreadEvent_TrimSettings_START_TIME(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation roxVideoCompositionOperation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      roxVideoCompositionOperation.setUpdateRequired(true);
    }
  }

  @Override
  public void $callEvent_VideoCompositionSettings_VIDEO_START_TIME(Object object, boolean isOnMainThread) {
    RoxVideoCompositionOperation roxVideoCompositionOperation = (RoxVideoCompositionOperation) object;
    if (!isOnMainThread) {
      // VIDEO_START_TIME is handled only on the synchrony path; no worker-thread handler is listed
      // for it.
      roxVideoCompositionOperation.setUpdateRequired(true);
    }
  }
}
