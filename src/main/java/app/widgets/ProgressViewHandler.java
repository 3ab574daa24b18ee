/*
 * Routes ProgressState events to a ProgressView on the main thread: the four start and finish
 * events all call updateVisibility, and export progress calls updateProgress. On add, any start or
 * finish names in initStates collapse into a single visibility replay, with a separate progress
 * replay when export progress is named. Every call fetches ProgressState through getStateModel
 * when it runs.
 */
package app.widgets;

import ly.img.android.events.$EventCall_ProgressState_EXPORT_FINISH;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_PROGRESS;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_START;
import ly.img.android.events.$EventCall_ProgressState_LOADING_FINISH;
import ly.img.android.events.$EventCall_ProgressState_LOADING_START;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.ui.widgets.ProgressView;
import ly.img.android.pesdk.utils.ThreadUtils;

import app.state.events.AbstractStateCollection;

@Deprecated
public class ProgressViewHandler extends AbstractStateCollection implements $EventCall_ProgressState_LOADING_START.MainThread, $EventCall_ProgressState_EXPORT_START.MainThread, $EventCall_ProgressState_EXPORT_PROGRESS.MainThread, $EventCall_ProgressState_LOADING_FINISH.MainThread, $EventCall_ProgressState_EXPORT_FINISH.MainThread {
    public static final String[] SYNCHRONY_EVENT_NAMES = new String[0];

    /**
     * Five names, each with a matching $callMainThreadEvent_ method below; no synchrony or worker
     * events are declared.
     */
    public static final String[] MAIN_THREAD_EVENT_NAMES = new String[]{"ProgressState.LOADING_START", "ProgressState.EXPORT_START", "ProgressState.EXPORT_PROGRESS", "ProgressState.LOADING_FINISH", "ProgressState.EXPORT_FINISH"};

    public static final String[] WORKER_THREAD_EVENT_NAMES = new String[0];

    /**
     * The initial flag is ignored by all five handlers.
     */
    @Override
    public void $callMainThreadEvent_ProgressState_EXPORT_START(Object target, boolean initial) {
        ((ProgressView) target).updateVisibility(getStateModel(ProgressState.class));
    }

    @Override
    public void $callMainThreadEvent_ProgressState_LOADING_START(Object target, boolean initial) {
        ((ProgressView) target).updateVisibility(getStateModel(ProgressState.class));
    }

    @Override
    public void $callMainThreadEvent_ProgressState_LOADING_FINISH(Object target, boolean initial) {
        ((ProgressView) target).updateVisibility(getStateModel(ProgressState.class));
    }

    @Override
    public void $callMainThreadEvent_ProgressState_EXPORT_FINISH(Object target, boolean initial) {
        ((ProgressView) target).updateVisibility(getStateModel(ProgressState.class));
    }

    @Override
    public void $callMainThreadEvent_ProgressState_EXPORT_PROGRESS(Object target, boolean initial) {
        ((ProgressView) target).updateProgress(getStateModel(ProgressState.class));
    }

    @Override
    public synchronized void add(final Object root) {
        // The cast comes before super.add, so a root that is not a ProgressView throws and is
        // never registered.
        final ProgressView progressView = (ProgressView) root;
        super.add(root);
        // Any one of the four names is enough: initStates holding both EXPORT_START and
        // LOADING_FINISH still yields one updateVisibility call, not two.
        if (initStates.contains("ProgressState.EXPORT_START") || initStates.contains("ProgressState.EXPORT_FINISH") || initStates.contains("ProgressState.LOADING_START") || initStates.contains("ProgressState.LOADING_FINISH")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {

                    progressView.updateVisibility(getStateModel(ProgressState.class));
                }
            });
        }
        // Checked independently; with EXPORT_START and EXPORT_PROGRESS both named, the visibility
        // runnable is handed over first, then the progress one.
        if (initStates.contains("ProgressState.EXPORT_PROGRESS")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {

                    // The state is read inside run, so the replay shows the progress at run time
                    // rather than at add time.
                    progressView.updateProgress(getStateModel(ProgressState.class));
                }
            });
        }
    }

    @Override
    public String[] getMainThreadEventNames() {
        return MAIN_THREAD_EVENT_NAMES;
    }

    @Override
    public String[] getSynchronyEventNames() {
        return SYNCHRONY_EVENT_NAMES;
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return WORKER_THREAD_EVENT_NAMES;
    }
}
