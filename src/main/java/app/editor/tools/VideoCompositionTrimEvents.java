/*
 * Feeds four main-thread events to a clip trim panel in the same way as the composition accessor,
 * with a smaller set. Play start and stop refresh the toggles with the HistoryState model, and
 * position and trim start refresh the time labels. On add, only the time labels are refreshed, so
 * the toggles keep their state until the next play or stop event.
 */
package app.editor.tools;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_TrimSettings_START_TIME;
import ly.img.android.events.$EventCall_VideoState_PRESENTATION_TIME;
import ly.img.android.events.$EventCall_VideoState_VIDEO_START;
import ly.img.android.events.$EventCall_VideoState_VIDEO_STOP;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.ui.panels.VideoCompositionTrimToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event accessor of the composition's clip trim panel: play/stop refresh its play toggle
 * (onMenuChanged), the play position and the trim start its time labels (updateTimeViews).
 */
public class VideoCompositionTrimEvents extends AbstractStateCollection implements
        $EventCall_VideoState_VIDEO_START.MainThread, $EventCall_VideoState_VIDEO_STOP.MainThread,
        $EventCall_VideoState_PRESENTATION_TIME.MainThread, $EventCall_TrimSettings_START_TIME.MainThread {

    public static final String[] synchronyEventNames = {};
    /**
     * Four names, one per implemented interface; END_TIME is not listed, so a trim end change
     * alone does not refresh this panel.
     */
    public static final String[] mainThreadEventNames = {"VideoState.VIDEO_START", "VideoState.VIDEO_STOP",
            "VideoState.PRESENTATION_TIME", "TrimSettings.START_TIME"};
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
     * The cast requires a VideoCompositionTrimToolPanel; other elements throw ClassCastException.
     */
    @Override
    public void $callMainThreadEvent_VideoState_VIDEO_START(Object panel, boolean inConstructor) {
        ((VideoCompositionTrimToolPanel) panel).onMenuChanged(getStateModel(HistoryState.class));
    }

    @Override
    public void $callMainThreadEvent_VideoState_VIDEO_STOP(Object panel, boolean inConstructor) {
        ((VideoCompositionTrimToolPanel) panel).onMenuChanged(getStateModel(HistoryState.class));
    }

    /**
     * Fires for each reported play position, so this label refresh runs often during playback.
     */
    @Override
    public void $callMainThreadEvent_VideoState_PRESENTATION_TIME(Object panel, boolean inConstructor) {
        ((VideoCompositionTrimToolPanel) panel).updateTimeViews();
    }

    @Override
    public void $callMainThreadEvent_TrimSettings_START_TIME(Object panel, boolean inConstructor) {
        ((VideoCompositionTrimToolPanel) panel).updateTimeViews();
    }

    /** A panel that joins late shows the current time at once. */
    @Override
    public synchronized void add(Object collectionElement) {
        final VideoCompositionTrimToolPanel panel = (VideoCompositionTrimToolPanel) collectionElement;
        super.add(panel);
        // Posted so the labels are set on the main thread after registration, whatever thread
        // called add.
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                panel.updateTimeViews();
            }
        });
    }
}
