package app.editor.observers;

import androidx.lifecycle.Lifecycle;

import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment;
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment$observeData$1$17$1$1;
import app.camera.control2.EditorController;

import java.util.List;

/**
 * Hands the captured transitions list to a block launched through launchOnLifecycle with
 * Lifecycle.State.CREATED.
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
        EditorController.Extensions.launchOnLifecycle(fragment, Lifecycle.State.CREATED,
                new VideoTrimmerFragment$observeData$1$17$1$1(fragment, transitions));
    }
}
