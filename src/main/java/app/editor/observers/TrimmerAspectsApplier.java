/*
 * Runs the aspect-list scroll later, as a posted task. The fragment and list are captured when the
 * task is built, and each run() gives both to a fresh ScrollToCheckedAspect, so runs share no
 * scroll state.
 */
package app.editor.observers;

import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment;
import com.fenriro.sdk.veui.ui.trimmer.ScrollToCheckedAspect;

import java.util.List;

/**
 * Once the adapter has the captured aspects list, scrolls it to the checked one.
 */
public final class TrimmerAspectsApplier implements Runnable {
    public final VideoTrimmerFragment fragment;
    public final List aspects;

    public TrimmerAspectsApplier(VideoTrimmerFragment videoTrimmerFragment, List list) {
        this.fragment = videoTrimmerFragment;
        this.aspects = list;
    }

    @Override
    public final void run() {
        VideoTrimmerFragment fragment = this.fragment;
        List aspects = this.aspects;
        new ScrollToCheckedAspect(fragment, aspects).invoke();
    }
}
