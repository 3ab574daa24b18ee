/*
 * Keeps a TrimSlider in step with video playback and composition on the main thread: a
 * presentation time change only invalidates it, while a start time or video list change calls
 * refreshSegmentsIfUnselected. add replays both kinds from initStates for a newly added slider,
 * each group at most once. No state model is read; the slider is only told to redraw or refresh.
 */
package app.widgets;

import ly.img.android.events.$EventCall_VideoCompositionSettings_VIDEO_LIST_CHANGED;
import ly.img.android.events.$EventCall_VideoCompositionSettings_VIDEO_START_TIME;
import ly.img.android.events.$EventCall_VideoState_PRESENTATION_TIME;
import ly.img.android.pesdk.ui.widgets.TrimSlider;
import ly.img.android.pesdk.utils.ThreadUtils;

import app.state.events.AbstractStateCollection;

@Deprecated
public class TrimSliderHandler extends AbstractStateCollection implements $EventCall_VideoCompositionSettings_VIDEO_START_TIME.MainThread, $EventCall_VideoState_PRESENTATION_TIME.MainThread, $EventCall_VideoCompositionSettings_VIDEO_LIST_CHANGED.MainThread {
    public static final String[] SYNCHRONY_EVENT_NAMES = new String[0];

    /**
     * Three names with matching $callMainThreadEvent_ methods, mixing VideoCompositionSettings and
     * VideoState events; no synchrony or worker events are declared.
     */
    public static final String[] MAIN_THREAD_EVENT_NAMES = new String[]{"VideoCompositionSettings.VIDEO_START_TIME", "VideoState.PRESENTATION_TIME", "VideoCompositionSettings.VIDEO_LIST_CHANGED"};

    public static final String[] WORKER_THREAD_EVENT_NAMES = new String[0];

    /**
     * Only a redraw is requested here; the other two hooks rebuild the thumbnails.
     */
    @Override
    public void $callMainThreadEvent_VideoState_PRESENTATION_TIME(Object target, boolean initial) {
        ((TrimSlider) target).invalidate();
    }

    /**
     * The initial flag is ignored here and in the other two handlers.
     */
    @Override
    public void $callMainThreadEvent_VideoCompositionSettings_VIDEO_START_TIME(Object target, boolean initial) {
        ((TrimSlider) target).refreshSegmentsIfUnselected();
    }

    @Override
    public void $callMainThreadEvent_VideoCompositionSettings_VIDEO_LIST_CHANGED(Object target, boolean initial) {
        ((TrimSlider) target).refreshSegmentsIfUnselected();
    }

    @Override
    public synchronized void add(final Object root) {
        // The cast comes before super.add, so a root that is not a TrimSlider throws and is never
        // registered.
        final TrimSlider slider = (TrimSlider) root;
        super.add(root);
        // Checked first, so when both groups are named the invalidate runnable is handed to
        // runOnMainThread before the refresh one.
        if (initStates.contains("VideoState.PRESENTATION_TIME")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {

                    slider.invalidate();
                }
            });
        }
        // Video list and start time changes are handled alike, both rebuilding the thumbnails.
        if (initStates.contains("VideoCompositionSettings.VIDEO_LIST_CHANGED") || initStates.contains("VideoCompositionSettings.VIDEO_START_TIME")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {

                    slider.refreshSegmentsIfUnselected();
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
