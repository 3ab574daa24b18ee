/*
 * Lowers a configuration to 480x852 portrait, starting at 1.2 Mbps with a 1.5 Mbps cap and
 * B-frames off, and returns the same object; minimum bitrate, audio and slots stay unchanged.
 */
package app.broadcast;

import com.amazonaws.ivs.broadcast.BroadcastConfiguration;
import com.amazonaws.ivs.broadcast.Builder;

public final class LowBitratePortraitBuilder implements Builder {
    public static final LowBitratePortraitBuilder instance = new LowBitratePortraitBuilder();

    @Override public final Object op(Object configObject) {
        BroadcastConfiguration config = (BroadcastConfiguration) configObject;
        config.video.setInitialBitrate(1200000);
        config.video.setMaxBitrate(1500000);
        config.video.setUseBFrames(false);
        config.video.setSize(new BroadcastConfiguration.Vec2(480.0F, 852.0F));

        return config;
    }
}
