/*
 * Fills in a mixer slot named "game" that covers the whole video canvas, prefers screen capture
 * for video and system audio for sound, and returns the same slot object for use with Slot.with.
 */
package app.broadcast;

import com.amazonaws.ivs.broadcast.BroadcastConfiguration;
import com.amazonaws.ivs.broadcast.Builder;
import com.amazonaws.ivs.broadcast.Device;

public final class GameSlotBuilder implements Builder {
    public final BroadcastConfiguration config;

    public GameSlotBuilder(BroadcastConfiguration config) { this.config = config; }

    @Override public final Object op(Object slotObject) {
        BroadcastConfiguration.Mixer.Slot slot = (BroadcastConfiguration.Mixer.Slot) slotObject;
        // Takes the canvas size as it stands, so the size must be set first; position is left as
        // it is.
        slot.setSize(config.video.getSize());
        slot.setAspect(BroadcastConfiguration.AspectMode.FILL);
        slot.setName("game");
        slot.setPreferredAudioInput(Device.Descriptor.DeviceType.SYSTEM_AUDIO);
        slot.setPreferredVideoInput(Device.Descriptor.DeviceType.SCREEN);

        return slot;
    }
}
