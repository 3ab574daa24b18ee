/*
 * Routes ProgressState events to an EditorRootView on the main thread: export start and finish
 * call onProgressChanged, while loading start and finish call updateEnabledState. When a view is
 * added, add replays whichever of these two groups initStates already names, so the view catches
 * up on progress it missed. Each call reads ProgressState through getStateModel at the moment it
 * runs.
 */
package app.widgets;

import ly.img.android.events.$EventCall_ProgressState_EXPORT_FINISH;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_START;
import ly.img.android.events.$EventCall_ProgressState_LOADING_FINISH;
import ly.img.android.events.$EventCall_ProgressState_LOADING_START;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.ui.widgets.EditorRootView;
import ly.img.android.pesdk.utils.ThreadUtils;

import app.state.events.AbstractStateCollection;

@Deprecated
public class EditorProgressHandler extends AbstractStateCollection implements $EventCall_ProgressState_LOADING_START.MainThread, $EventCall_ProgressState_EXPORT_START.MainThread, $EventCall_ProgressState_LOADING_FINISH.MainThread, $EventCall_ProgressState_EXPORT_FINISH.MainThread {
    public static final String[] SYNCHRONY_EVENT_NAMES = new String[0];

    /**
     * Each name has a matching $callMainThreadEvent_ method below; the synchrony and worker arrays
     * are empty, so this class declares no events of those kinds.
     */
    public static final String[] MAIN_THREAD_EVENT_NAMES = new String[]{"ProgressState.LOADING_START", "ProgressState.EXPORT_START", "ProgressState.LOADING_FINISH", "ProgressState.EXPORT_FINISH"};

    public static final String[] WORKER_THREAD_EVENT_NAMES = new String[0];

    /**
     * The initial flag is ignored by all four handlers, so every call is handled the same way.
     */
    @Override
    public void $callMainThreadEvent_ProgressState_EXPORT_START(Object target, boolean initial) {
        ((EditorRootView) target).onProgressChanged(getStateModel(ProgressState.class));
    }

    @Override
    public void $callMainThreadEvent_ProgressState_LOADING_START(Object target, boolean initial) {
        ((EditorRootView) target).updateEnabledState(getStateModel(ProgressState.class));
    }

    @Override
    public void $callMainThreadEvent_ProgressState_LOADING_FINISH(Object target, boolean initial) {
        ((EditorRootView) target).updateEnabledState(getStateModel(ProgressState.class));
    }

    @Override
    public void $callMainThreadEvent_ProgressState_EXPORT_FINISH(Object target, boolean initial) {
        ((EditorRootView) target).onProgressChanged(getStateModel(ProgressState.class));
    }

    @Override
    public synchronized void add(final Object root) {
        // The cast comes before super.add, so a root that is not an EditorRootView throws
        // ClassCastException and is never registered.
        final EditorRootView rootView = (EditorRootView) root;
        super.add(root);
        // Read only after super.add has run; if both groups are named, two runnables are handed to
        // runOnMainThread, the export one first.
        if (initStates.contains("ProgressState.EXPORT_START") || initStates.contains("ProgressState.EXPORT_FINISH")) {

            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {

                    // getStateModel is called inside the runnable, so the view sees the state as
                    // it is when the runnable runs, not when add was called.
                    rootView.onProgressChanged(getStateModel(ProgressState.class));
                }
            });
        }
        if (initStates.contains("ProgressState.LOADING_START") || initStates.contains("ProgressState.LOADING_FINISH")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {

                    rootView.updateEnabledState(getStateModel(ProgressState.class));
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
