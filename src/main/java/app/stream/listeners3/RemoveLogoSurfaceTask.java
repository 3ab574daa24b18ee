/*
 * Runnable that unbinds the view model's image surface from the session's mixer, undoing the
 * "logo" binding that BindLogoSurfaceTask makes. The surface is read from the view model at run
 * time.
 */
package app.stream.listeners3;

import com.amazonaws.ivs.broadcast.BroadcastSession;
import com.amazonaws.ivs.broadcast.Mixer;
import com.amazonaws.ivs.broadcast.SurfaceSource;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveLogoSurfaceTask implements Runnable {
    public final StreamingViewModel viewModel;
    public final BroadcastSession session;

    public RemoveLogoSurfaceTask(StreamingViewModel streamingViewModel, BroadcastSession broadcastSession) {
        this.viewModel = streamingViewModel;
        this.session = broadcastSession;
    }

    @Override
    public final void run() {
        StreamingViewModel streamingViewModel = this.viewModel;
        BroadcastSession broadcastSession = this.session;
        Intrinsics.checkNotNullParameter(streamingViewModel, "this$0");
        Intrinsics.checkNotNullParameter(broadcastSession, "$this_apply");
        // Unlike the bind task, the surface is checked before the mixer. A missing surface
        // therefore throws UninitializedPropertyAccessException naming logoSurfaceObj even when
        // the session has no mixer.
        SurfaceSource surfaceSource = streamingViewModel.imageSource;
        if (surfaceSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logoSurfaceObj");
            throw null;
        }else{
            Mixer mixer = broadcastSession.getMixer();
        // With no mixer there is nothing to unbind, and the task returns quietly.
        if (mixer != null) {
            mixer.unbind(surfaceSource);
        }
        return;
        }
        
    }
}
