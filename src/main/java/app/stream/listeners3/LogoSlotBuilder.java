/*
 * Mixer slot setup for the logo layer. It takes the full video size from the captured
 * configuration, uses NONE aspect and prefers a screen input. It names the slot "logo", which
 * BindLogoSurfaceTask binds the image surface to.
 */
package app.stream.listeners3;

import com.amazonaws.ivs.broadcast.BroadcastConfiguration;
import com.amazonaws.ivs.broadcast.Builder;
import com.amazonaws.ivs.broadcast.Device;

import kotlin.jvm.internal.Intrinsics;

public final class LogoSlotBuilder implements Builder {
    public final BroadcastConfiguration config;

    public LogoSlotBuilder(BroadcastConfiguration broadcastConfiguration) {
        this.config = broadcastConfiguration;
    }

    @Override
    public final Object op(Object obj) {
        BroadcastConfiguration broadcastConfiguration = this.config;
        BroadcastConfiguration.Mixer.Slot slot = (BroadcastConfiguration.Mixer.Slot) obj;
        Intrinsics.checkNotNullParameter(broadcastConfiguration, "$this_apply");
        slot.setSize(broadcastConfiguration.video.getSize());
        slot.setAspect(BroadcastConfiguration.AspectMode.NONE);
        // z-index 2 puts this slot above the camera slot at 1, so the logo draws over the camera.
        slot.setzIndex(2);
        slot.setPreferredVideoInput(Device.Descriptor.DeviceType.SCREEN);
        slot.setName("logo");
        // The same slot it received is returned, changed in place.
        return slot;
    }
}
