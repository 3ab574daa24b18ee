/*
 * Sets a 1280x720, 30 fps landscape configuration with adaptive video bitrate and 128 kbps audio,
 * and installs a full-canvas game slot plus a camera inset; returns the same configuration object.
 */
package app.broadcast;

import com.amazonaws.ivs.broadcast.BroadcastConfiguration;
import com.amazonaws.ivs.broadcast.Builder;

public final class LandscapeConfigBuilder implements Builder {
    public static final LandscapeConfigBuilder instance = new LandscapeConfigBuilder();

    @Override public final Object op(Object configObject) {
        BroadcastConfiguration config = (BroadcastConfiguration) configObject;
        // Streaming starts at 2.1 Mbps and may adapt between the 0.9 Mbps floor and the 6 Mbps
        // ceiling.
        config.video.setInitialBitrate(2100000);
        config.video.setMaxBitrate(6000000);
        config.video.setMinBitrate(900000);
        config.video.setSize(new BroadcastConfiguration.Vec2(1280.0F, 720.0F));
        config.video.setTargetFramerate(30);
        config.audio.setBitrate(128000);
        // Slots are built after the size is set because both slot builders read config.video's
        // size; the inset then lands at (980, 520).
        config.mixer.slots = new BroadcastConfiguration.Mixer.Slot[]{
                BroadcastConfiguration.Mixer.Slot.with(new GameCaptureSlotBuilder(config)),
                BroadcastConfiguration.Mixer.Slot.with(new CameraInsetSlotBuilder(config))
        };

        return config;
    }
}
