/*
 * Event collection for EditorSurfaceView instances that reacts only to the synchronous
 * EditorShowState.RESUME event, by posting a ResetAndRefreshTask to each view's message queue.
 */
package editor.ui.view;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_EditorShowState_RESUME;

@Deprecated
public class EditorStateResumeSubscriber extends AbstractStateCollection
    implements $EventCall_EditorShowState_RESUME.Synchrony {

    @Override
    public synchronized void add(Object element) {
      // Elements must be EditorSurfaceView, or the cast throws ClassCastException. A view added
      // after RESUME is already in initStates is restarted at once, so it doesn't wait for the
      // next event.
      EditorSurfaceView view = (EditorSurfaceView) element;
      super.add(view);
      if (this.initStates.contains("EditorShowState.RESUME")) {
        view.post(new ResetAndRefreshTask(view));
      }
    }

    public static final String[] synchronyEventNames;
    public static final String[] mainThreadEventNames;
    public static final String[] workerThreadEventNames;

    static {
        synchronyEventNames = new String[] {"EditorShowState.RESUME"};
        mainThreadEventNames = new String[] {};
        workerThreadEventNames = new String[] {};
    }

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

    @Override
    public void $callEvent_EditorShowState_RESUME(final Object object, final boolean forceImmediate) {
      EditorSurfaceView view = (EditorSurfaceView) object;
      // forceImmediate is not consulted; the restart is always posted rather than run inline.
      view.post(new ResetAndRefreshTask(view));
    }
  }
