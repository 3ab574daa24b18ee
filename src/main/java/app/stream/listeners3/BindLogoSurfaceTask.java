/*
 * Runnable that binds the view model's image surface to the mixer slot named "logo". The surface
 * is read when the task runs, not when it is built, so the view model must have set it before
 * then.
 */
package app.stream.listeners3;

import com.amazonaws.ivs.broadcast.BroadcastSession;
import com.amazonaws.ivs.broadcast.Mixer;
import com.amazonaws.ivs.broadcast.SurfaceSource;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BindLogoSurfaceTask implements Runnable {
    public final BroadcastSession session;
    public final StreamingViewModel viewModel;

    public BindLogoSurfaceTask(BroadcastSession broadcastSession, StreamingViewModel streamingViewModel) {
        this.session = broadcastSession;
        this.viewModel = streamingViewModel;
    }

    @Override
    public final void run() {
        BroadcastSession broadcastSession = this.session;
        StreamingViewModel streamingViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(broadcastSession, "$this_apply");
        Intrinsics.checkNotNullParameter(streamingViewModel, "this$0");
        // With no mixer nothing happens, and in that case the surface is never read or checked.
        Mixer mixer = broadcastSession.getMixer();
        if (mixer != null) {
            SurfaceSource surfaceSource = streamingViewModel.imageSource;
            // A missing surface throws UninitializedPropertyAccessException naming logoSurfaceObj,
            // so the bind below only ever sees a non-null source.
            if (surfaceSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logoSurfaceObj");
                throw null;
            }
            mixer.bind(surfaceSource, "logo");
        }
    }
}
