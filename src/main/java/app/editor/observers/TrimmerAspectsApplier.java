package app.editor.observers;

import androidx.lifecycle.Lifecycle;

import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment;
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment$observeData$1$16$1$1;
import app.camera.control2.EditorController;

import java.util.List;

/**
 * Hands the captured aspects list to a block launched through launchOnLifecycle with
 * Lifecycle.State.CREATED.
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
        EditorController.Extensions.launchOnLifecycle(fragment, Lifecycle.State.CREATED,
                new VideoTrimmerFragment$observeData$1$16$1$1(fragment, aspects));
    }
}
