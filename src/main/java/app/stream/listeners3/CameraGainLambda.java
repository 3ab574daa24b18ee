/*
 * Callback that stores an attached device's descriptor as the view model's secondary device and,
 * while audio is muted, sets that device's gain to zero. A device that arrives during a mute
 * therefore starts out silent, but this callback binds nothing to the mixer.
 */
package app.stream.listeners3;

import com.amazonaws.ivs.broadcast.AudioDevice;
import com.amazonaws.ivs.broadcast.Device;
import com.amazonaws.ivs.broadcast.TypedLambda;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CameraGainLambda implements TypedLambda<Device> {
    public final StreamingViewModel viewModel;

    public CameraGainLambda(StreamingViewModel streamingViewModel) {
        this.viewModel = streamingViewModel;
    }

    @Override
    public final void op(Device device) {
        StreamingViewModel streamingViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(streamingViewModel, "this$0");
        streamingViewModel.secondaryDevice = device.getDescriptor();
        // The cast assumes the device is an AudioDevice whenever the muted flag is true.
        if (streamingViewModel.audioMuted) {
            ((AudioDevice) device).setGain(0.0f);
        }
    }
}
