/*
 * Swaps the video canvas width and height in place, turning landscape into portrait or back, and
 * returns the same configuration.
 */
package app.broadcast;

import com.amazonaws.ivs.broadcast.BroadcastConfiguration;
import com.amazonaws.ivs.broadcast.Builder;

public final class SwapVideoSizeBuilder implements Builder {
    public static final SwapVideoSizeBuilder instance = new SwapVideoSizeBuilder();

    @Override public final Object op(Object configObject) {
        BroadcastConfiguration config = (BroadcastConfiguration) configObject;
        BroadcastConfiguration.Video video = config.video;
        // Both values are read before the call and truncated to int, so 1280x720 becomes 720x1280.
        video.setSize((int) video.getSize().y, (int) config.video.getSize().x);
        return config;
    }
}
