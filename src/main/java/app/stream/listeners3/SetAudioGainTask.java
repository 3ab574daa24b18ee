/*
 * Runnable that applies one gain value to audio devices attached to a session. The enabled flag
 * captured at construction decides which devices are affected: every PCM-carrying device, or only
 * the view model's secondary device.
 */
package app.stream.listeners3;

import com.amazonaws.ivs.broadcast.AudioDevice;
import com.amazonaws.ivs.broadcast.BroadcastSession;
import com.amazonaws.ivs.broadcast.Device;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SetAudioGainTask implements Runnable {
    public final BroadcastSession session;
    public final boolean enabled;
    public final float gain;
    public final StreamingViewModel viewModel;

    public SetAudioGainTask(BroadcastSession broadcastSession, boolean enabled, float gain, StreamingViewModel streamingViewModel) {
        this.session = broadcastSession;
        this.enabled = enabled;
        this.gain = gain;
        this.viewModel = streamingViewModel;
    }

    @Override
    public final void run() {
        BroadcastSession broadcastSession = this.session;
        boolean enabled = this.enabled;
        float gain = this.gain;
        StreamingViewModel streamingViewModel =this.viewModel;
        Intrinsics.checkNotNullParameter(broadcastSession, "$it");
        Intrinsics.checkNotNullParameter(streamingViewModel, "this$0");
        // The attached devices are listed when the task runs, so devices attached after
        // construction but before run are included.
        Iterable iterable = broadcastSession.listAttachedDevices();
        Intrinsics.checkNotNullExpressionValue(iterable, "devices");
        for (Device next : (Iterable<Device>) iterable) {
            Device.Descriptor descriptor = next.getDescriptor();
            // If enabled, every device whose descriptor has a PCM stream gets the gain. Otherwise
            // only the device whose descriptor equals the view model's secondaryDevice does.
            // Example: enabled false with gain 0.0 silences just that one device. Matching devices
            // are cast to AudioDevice.
            if (enabled ? descriptor.hasStream(Device.Descriptor.StreamType.PCM) : Intrinsics.areEqual(descriptor, streamingViewModel.secondaryDevice)) {
                ((AudioDevice) next).setGain(gain);
            }
        }
    }
}
