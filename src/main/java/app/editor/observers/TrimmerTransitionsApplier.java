/*
 * Scrolls the trimmer's transition list to the checked entry as a deferred task. The fragment and
 * list are captured when the task is built, and each run() builds a new ScrollToCheckedTransition
 * from them and invokes it.
 */
package app.editor.observers;

import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment;
import com.fenriro.sdk.veui.ui.trimmer.ScrollToCheckedTransition;

import java.util.List;

/**
 * Once the adapter has the captured transitions list, scrolls it to the checked one.
 */
public final class TrimmerTransitionsApplier implements Runnable {
    public final VideoTrimmerFragment fragment;
    public final List transitions;

    public TrimmerTransitionsApplier(VideoTrimmerFragment videoTrimmerFragment, List list) {
        this.fragment = videoTrimmerFragment;
        this.transitions = list;
    }

    @Override
    public final void run() {
        VideoTrimmerFragment fragment = this.fragment;
        List transitions = this.transitions;
        new ScrollToCheckedTransition(fragment, transitions).invoke();
    }
}
