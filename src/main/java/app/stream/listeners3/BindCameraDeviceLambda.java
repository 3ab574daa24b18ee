/*
 * Callback run with an attached device. It binds the device to the mixer slot named "camera" when
 * a session and mixer exist, and stores the device's descriptor on the shared view model as its
 * secondary device. While the view model's audio-muted flag is set, it also drops that device's
 * gain to zero.
 */
package app.stream.listeners3;

import com.amazonaws.ivs.broadcast.AudioDevice;
import com.amazonaws.ivs.broadcast.BroadcastSession;
import com.amazonaws.ivs.broadcast.Device;
import com.amazonaws.ivs.broadcast.Mixer;
import com.amazonaws.ivs.broadcast.TypedLambda;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BindCameraDeviceLambda implements TypedLambda<Device> {
    public final StreamingViewModel viewModel;

    public BindCameraDeviceLambda(StreamingViewModel streamingViewModel) {
        this.viewModel = streamingViewModel;
    }

    @Override
    public final void op(Device device) {
        StreamingViewModel streamingViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(streamingViewModel, "this$0");
       // A null session or mixer skips only the binding; the descriptor is still recorded and the
       // mute still applied.
       BroadcastSession broadcastSession = streamingViewModel.broadcastSession;
        if (broadcastSession != null) {
            Mixer mixer = broadcastSession.getMixer();
            if (mixer != null) {
                mixer.bind(device, "camera");
            }
        }
        streamingViewModel.secondaryDevice = device.getDescriptor();
        // The cast assumes the device is an AudioDevice whenever the muted flag is set.
        if (streamingViewModel.audioMuted) {
            ((AudioDevice) device).setGain(0.0f);
        }
    }
}
