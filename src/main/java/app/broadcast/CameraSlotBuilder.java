/*
 * Fills in a small mixer slot named "camera" for camera video and microphone audio, placed near
 * the bottom-right of the canvas, and returns the same slot object for use with Slot.with.
 */
package app.broadcast;

import com.amazonaws.ivs.broadcast.BroadcastConfiguration;
import com.amazonaws.ivs.broadcast.Builder;
import com.amazonaws.ivs.broadcast.Device;

public final class CameraSlotBuilder implements Builder {
    public final BroadcastConfiguration config;

    public CameraSlotBuilder(BroadcastConfiguration config) { this.config = config; }

    @Override public final Object op(Object slotObject) {
        BroadcastConfiguration.Mixer.Slot slot = (BroadcastConfiguration.Mixer.Slot) slotObject;
        slot.setSize(new BroadcastConfiguration.Vec2(200.0F, 150.0F));
        // The canvas size must already be final: for 720x1280 the slot starts at (420, 1080) and
        // its 200x150 box ends at (620, 1230).
        slot.setPosition(new BroadcastConfiguration.Vec2(config.video.getSize().x - 300.0F, config.video.getSize().y - 200.0F));
        slot.setAspect(BroadcastConfiguration.AspectMode.FILL);
        slot.setPreferredAudioInput(Device.Descriptor.DeviceType.MICROPHONE);
        slot.setPreferredVideoInput(Device.Descriptor.DeviceType.CAMERA);
        slot.setzIndex(10);
        // BindDeviceLambda uses this name to bind a device here.
        slot.setName("camera");

        return slot;
    }
}
