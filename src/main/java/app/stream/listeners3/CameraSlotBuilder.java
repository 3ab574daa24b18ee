/*
 * Mixer slot setup for the camera layer. It takes the full video size from the captured broadcast
 * configuration, uses FILL aspect and prefers a camera input. It names the slot "camera", the slot
 * name the bind callbacks use.
 */
package app.stream.listeners3;

import com.amazonaws.ivs.broadcast.BroadcastConfiguration;
import com.amazonaws.ivs.broadcast.Builder;
import com.amazonaws.ivs.broadcast.Device;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CameraSlotBuilder implements Builder {
    public final BroadcastConfiguration config;

    public CameraSlotBuilder(BroadcastConfiguration broadcastConfiguration) {
        this.config = broadcastConfiguration;
    }

    @Override
    public final Object op(Object obj) {
        BroadcastConfiguration broadcastConfiguration = this.config;
        BroadcastConfiguration.Mixer.Slot slot = (BroadcastConfiguration.Mixer.Slot) obj;
        int i = StreamingViewModel.DEFAULT_CAMERA_POSITION;
        Intrinsics.checkNotNullParameter(broadcastConfiguration, "$this_apply");
        // The slot takes the configured video size, so it covers the whole output frame.
        slot.setSize(broadcastConfiguration.video.getSize());
        slot.setAspect(BroadcastConfiguration.AspectMode.FILL);
        // z-index 1 places this slot beneath the logo slot, which uses 2.
        slot.setzIndex(1);
        slot.setPreferredVideoInput(Device.Descriptor.DeviceType.CAMERA);
        slot.setName("camera");
        // Returns the same slot object it received, after changing it in place.
        return slot;
    }
}
