/*
 * Routes trim and playback events to the VideoTrimToolPanel instances in this collection, all on
 * the main thread, and replays them when a panel is added. Every handler ignores inConstructor and
 * only casts the element and calls one panel update, so the same event delivered twice just
 * repeats that update.
 */
package app.editor.tools;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_TrimSettings_END_TIME;
import ly.img.android.events.$EventCall_TrimSettings_START_TIME;
import ly.img.android.events.$EventCall_VideoState_PRESENTATION_TIME;
import ly.img.android.events.$EventCall_VideoState_VIDEO_START;
import ly.img.android.events.$EventCall_VideoState_VIDEO_STOP;
import ly.img.android.pesdk.ui.panels.VideoTrimToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * add() maps VIDEO_START and VIDEO_STOP onto updatePlayToggle(), and PRESENTATION_TIME, START_TIME and
 * END_TIME onto updateTimeLabels(). The handlers below split the same way.
 */
@Deprecated
public class VideoTrimEvents extends AbstractStateCollection implements $EventCall_TrimSettings_START_TIME.MainThread,
        $EventCall_TrimSettings_END_TIME.MainThread, $EventCall_VideoState_VIDEO_START.MainThread,
        $EventCall_VideoState_PRESENTATION_TIME.MainThread, $EventCall_VideoState_VIDEO_STOP.MainThread {

    /**
     * With empty synchrony and worker arrays, all five events reach the panel only through the
     * MainThread handlers.
     */
    public static final String[] synchronyEventNames = {};
    public static final String[] mainThreadEventNames = {"TrimSettings.START_TIME", "TrimSettings.END_TIME",
            "VideoState.VIDEO_START", "VideoState.PRESENTATION_TIME", "VideoState.VIDEO_STOP"};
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
    public void $callMainThreadEvent_TrimSettings_START_TIME(Object collectionElement, boolean inConstructor) {
        VideoTrimToolPanel panel = (VideoTrimToolPanel) collectionElement;
        // Nothing from the event itself is passed on; the panel recomputes its labels from its own
        // state on each call.
        panel.updateTimeLabels();
    }

    @Override
    public void $callMainThreadEvent_VideoState_VIDEO_START(Object collectionElement, boolean inConstructor) {
        VideoTrimToolPanel panel = (VideoTrimToolPanel) collectionElement;
        panel.updatePlayToggle();
    }

    @Override
    public void $callMainThreadEvent_VideoState_PRESENTATION_TIME(Object collectionElement, boolean inConstructor) {
        VideoTrimToolPanel panel = (VideoTrimToolPanel) collectionElement;
        panel.updateTimeLabels();
    }

    @Override
    public void $callMainThreadEvent_VideoState_VIDEO_STOP(Object collectionElement, boolean inConstructor) {
        VideoTrimToolPanel panel = (VideoTrimToolPanel) collectionElement;
        panel.updatePlayToggle();
    }

    @Override
    public void $callMainThreadEvent_TrimSettings_END_TIME(Object collectionElement, boolean inConstructor) {
        VideoTrimToolPanel panel = (VideoTrimToolPanel) collectionElement;
        panel.updateTimeLabels();
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return workerThreadEventNames;
    }

    @Override
    public synchronized void add(Object collectionElement) {
        final VideoTrimToolPanel panel = (VideoTrimToolPanel) collectionElement;
        // super.add comes first, so the panel is registered before the replay posts run.
        super.add(panel);

        // Each grouped check posts at most one runnable: with VIDEO_STOP, PRESENTATION_TIME and
        // END_TIME in initStates, the panel gets one updatePlayToggle and one updateTimeLabels.
        if (initStates.contains("VideoState.VIDEO_START") || initStates.contains("VideoState.VIDEO_STOP")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    panel.updatePlayToggle();
                }
            });
        }

        if (initStates.contains("VideoState.PRESENTATION_TIME")
                || initStates.contains("TrimSettings.START_TIME")
                || initStates.contains("TrimSettings.END_TIME")) {
            // These updates are posted rather than called directly, because the matching handlers
            // are MainThread ones.
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    panel.updateTimeLabels();
                }
            });
        }
    }
}
