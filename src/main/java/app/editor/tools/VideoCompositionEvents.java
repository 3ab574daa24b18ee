/*
 * Routes nine main-thread state events to a composition tool panel through two helpers, one for
 * the option toggles and one for the time labels. The three name arrays tell the base collection
 * which events this accessor takes on which thread. Each handler casts its collection element to
 * the panel and calls one helper. On add, the panel is registered first and then gets both
 * refreshes posted to the main thread, so it does not wait for the next event to show current
 * state.
 */
package app.editor.tools;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.events.$EventCall_TrimSettings_END_TIME;
import ly.img.android.events.$EventCall_TrimSettings_START_TIME;
import ly.img.android.events.$EventCall_VideoCompositionSettings_VIDEO_LIST_CHANGED;
import ly.img.android.events.$EventCall_VideoState_PRESENTATION_TIME;
import ly.img.android.events.$EventCall_VideoState_VIDEO_START;
import ly.img.android.events.$EventCall_VideoState_VIDEO_STOP;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.ui.panels.VideoCompositionToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event accessor of the composition tool: history changes and play/stop refresh its quick option
 * toggles (onMenuChanged); the play position, the trim range and the clip list refresh its time
 * labels (updateTimeViews).
 */
public class VideoCompositionEvents extends AbstractStateCollection implements $EventCall_HistoryState_HISTORY_CREATED.MainThread,
        $EventCall_HistoryState_UNDO.MainThread, $EventCall_HistoryState_REDO.MainThread,
        $EventCall_VideoState_VIDEO_START.MainThread, $EventCall_VideoState_VIDEO_STOP.MainThread,
        $EventCall_VideoState_PRESENTATION_TIME.MainThread, $EventCall_TrimSettings_START_TIME.MainThread,
        $EventCall_TrimSettings_END_TIME.MainThread, $EventCall_VideoCompositionSettings_VIDEO_LIST_CHANGED.MainThread {

    /**
     * Both the synchrony and worker lists are empty, so every event here arrives on the main
     * thread.
     */
    public static final String[] synchronyEventNames = {};
    /**
     * Each name pairs with one implemented $EventCall interface and one handler below; keep the
     * three in step when adding or removing an event.
     */
    public static final String[] mainThreadEventNames = {"HistoryState.HISTORY_CREATED", "HistoryState.UNDO", "HistoryState.REDO",
            "VideoState.VIDEO_START", "VideoState.VIDEO_STOP", "VideoState.PRESENTATION_TIME", "TrimSettings.START_TIME",
            "TrimSettings.END_TIME", "VideoCompositionSettings.VIDEO_LIST_CHANGED"};
    public static final String[] workerThreadEventNames = new String[0];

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

    /**
     * The element must be a VideoCompositionToolPanel, or the cast throws ClassCastException. The
     * HistoryState model is looked up again on each call, so the panel reads the current undo and
     * redo state.
     */
    private void menuChanged(Object panel) {
        ((VideoCompositionToolPanel) panel).onMenuChanged(getStateModel(HistoryState.class));
    }

    /**
     * Unlike menuChanged, this takes no state model; the panel reads what it needs itself.
     */
    private void timeChanged(Object panel) {
        ((VideoCompositionToolPanel) panel).updateTimeViews();
    }

    @Override
    public void $callMainThreadEvent_HistoryState_HISTORY_CREATED(Object panel, boolean inConstructor) {
        menuChanged(panel);
    }

    @Override
    public void $callMainThreadEvent_HistoryState_UNDO(Object panel, boolean inConstructor) {
        menuChanged(panel);
    }

    @Override
    public void $callMainThreadEvent_HistoryState_REDO(Object panel, boolean inConstructor) {
        menuChanged(panel);
    }

    /**
     * Play start and stop use the same toggle refresh as the history events.
     */
    @Override
    public void $callMainThreadEvent_VideoState_VIDEO_START(Object panel, boolean inConstructor) {
        menuChanged(panel);
    }

    @Override
    public void $callMainThreadEvent_VideoState_VIDEO_STOP(Object panel, boolean inConstructor) {
        menuChanged(panel);
    }

    /**
     * Position, trim bounds and clip list changes only touch the time labels, never the toggles.
     */
    @Override
    public void $callMainThreadEvent_VideoState_PRESENTATION_TIME(Object panel, boolean inConstructor) {
        timeChanged(panel);
    }

    @Override
    public void $callMainThreadEvent_TrimSettings_START_TIME(Object panel, boolean inConstructor) {
        timeChanged(panel);
    }

    @Override
    public void $callMainThreadEvent_TrimSettings_END_TIME(Object panel, boolean inConstructor) {
        timeChanged(panel);
    }

    @Override
    public void $callMainThreadEvent_VideoCompositionSettings_VIDEO_LIST_CHANGED(Object panel, boolean inConstructor) {
        timeChanged(panel);
    }

    /** A panel that joins late gets the states already reported once. */
    @Override
    public synchronized void add(Object collectionElement) {
        // A wrong element type fails here, before anything is registered.
        final VideoCompositionToolPanel panel = (VideoCompositionToolPanel) collectionElement;
        super.add(panel);
        // The panel joins the collection before the refresh is posted, so events fired in between
        // also reach it. Posting keeps the view updates on the main thread even when add runs on
        // another thread.
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                panel.onMenuChanged(getStateModel(HistoryState.class));
                panel.updateTimeViews();
            }
        });
    }
}
