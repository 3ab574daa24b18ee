/*
 * Holds the fixed settings of an offscreen session: render size, buffer allocator, debug frame
 * saving, realtime processor mode and the future frame filter flag. A Builder, from newBuilder or
 * its constructor, collects them with defaults for everything except size and allocator, and build
 * copies its current values into a new config. getSimpleConfig turns the config into an
 * OffscreenSimpleConfig without the size, and getEffectPlayerConfig gives the effect player
 * configuration from the size in portrait form.
 */
package com.fenriro.sdk.offscreen;

import android.util.Size;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.EffectPlayerConfiguration;
import com.fenriro.sdk.effect_player.RealtimeProcessorMode;

import unnamed.EffectPlayerConfigFactory;

/**
 * Offscreen effect player config class.
 */
@Deprecated
@Keep
public class OffscreenEffectPlayerConfig {

    /**
     * Render size exactly as given to the builder; either value may be the larger, and the getters
     * below reorder them.
     */
    private final int fxWidth;
    private final int fxHeight;

    /**
     * Passed unchanged to every OffscreenSimpleConfig that getSimpleConfig builds.
     */
    private final BufferAllocator bufferAllocator;
    private final boolean debugSaveFrames;
    private final int debugSaveFramesDivider;
    private final RealtimeProcessorMode realtimeProcessorMode;
    private final boolean useFutureFrameFilter;

    /**
     * Copies the builder's fields as they are now, so later setter calls on the same builder do
     * not change configs already built.
     */
    private OffscreenEffectPlayerConfig (@NonNull Builder builder) {
        this.fxWidth = builder.fxWidth;
        this.fxHeight = builder.fxHeight;
        this.bufferAllocator = builder.bufferAllocator;
        this.debugSaveFrames = builder.debugSaveFrames;
        this.debugSaveFramesDivider = builder.debugSaveFramesDivider;
        this.realtimeProcessorMode = builder.realtimeProcessorMode;
        this.useFutureFrameFilter = builder.useFutureFrameFilter;
    }

    /**
     * Creates a new builder instance.
     * @param renderSize the render size.
     * @param allocator buffer allocator used to create buffers for offscreen render
     * @return builder instance
     */
    public static Builder newBuilder(@NonNull final Size renderSize, @NonNull final BufferAllocator allocator) {
        // Unpacks the Size, so a null renderSize throws NullPointerException here.
        return new Builder(renderSize.getWidth(), renderSize.getHeight(), allocator);
    }

    /**
     * Smaller of the two render dimensions.
     * @return width of the vertical picture.
     */
    public int getVerticalPictureWidth() {
        // Portrait width: 1280x720 and 720x1280 both give 720.
        return Math.min(fxWidth, fxHeight);
    }

    /**
     * Larger of the two render dimensions.
     * @return height of the vertical picture.
     */
    public int getVerticalPictureHeight() {
        // The same example gives 1280.
        return Math.max(fxWidth, fxHeight);
    }

    /**
     * The realtime processor mode settings, default is SYNC_WHEN_EFFECT_LOADED.
     * @return {@link RealtimeProcessorMode} enum instance.
     */
    public RealtimeProcessorMode getRealtimeProcessorMode() {
        return this.realtimeProcessorMode;
    }

    /**
     * Whether the future frame filter is used.
     * @return boolean state of future frame filter.
     */
    public boolean getUseFutureFrameFilter() {
        return this.useFutureFrameFilter;
    }

    /**
     * Returns {@link OffscreenSimpleConfig} instance from current configuration.
     * @return {@link OffscreenSimpleConfig} object.
     */
    @NonNull
    public OffscreenSimpleConfig getSimpleConfig() {
        // Builds a separate object on every call from the same fields, and the render size is not
        // part of it.
        return OffscreenSimpleConfig.newBuilder(this.bufferAllocator)
                .setDebugSaveFrames(this.debugSaveFrames)
                .setDebugSaveFramesDivider(this.debugSaveFramesDivider)
                .setRealtimeProcessorMode(this.realtimeProcessorMode)
                .setUseFutureFrameFilter(this.useFutureFrameFilter)
                .build();
    }

    /**
     * Always passes the portrait size, so a landscape render size such as 1280x720 is requested as
     * 720 by 1280.
     */
    @NonNull
    public EffectPlayerConfiguration getEffectPlayerConfig() {
        return EffectPlayerConfigFactory.create(getVerticalPictureWidth(), getVerticalPictureHeight());
    }

    /**
     * Gives the same value as getVerticalPictureWidth, and getMaxDimension likewise matches
     * getVerticalPictureHeight.
     */
    public int getMinDimension() {
        return Math.min(fxWidth, fxHeight);
    }

    public int getMaxDimension() {
        return Math.max(fxWidth, fxHeight);
    }

    /**
     * Mutable collector: size and allocator are fixed at construction, and the rest start at
     * defaults, which are no frame saving, divider 100, SYNC_WHEN_EFFECT_LOADED and the filter
     * off.
     */
    @Keep
    public static class Builder {
        private final int fxWidth;
        private final int fxHeight;

        private final BufferAllocator bufferAllocator;

        private boolean debugSaveFrames = false;
        /**
         * Kept even when debugSaveFrames is false; any set value, including 0 or a negative, is
         * stored without checks.
         */
        private int debugSaveFramesDivider = 100;
        private RealtimeProcessorMode realtimeProcessorMode = RealtimeProcessorMode.SYNC_WHEN_EFFECT_LOADED;
        private boolean useFutureFrameFilter = false;

        /**
         * No checks on size or allocator, so zero sizes or a null allocator pass straight through
         * to build.
         */
        public Builder(final int width, final int height, final BufferAllocator allocator) {
            this.fxWidth = width;
            this.fxHeight = height;
            this.bufferAllocator = allocator;
        }

        /**
         * Builds a {@link OffscreenEffectPlayerConfig} instance.
         * @return builds a {@link OffscreenEffectPlayerConfig} instance.
         */
        public OffscreenEffectPlayerConfig build() {
            // Can be called more than once, and each call makes an independent config from the
            // current values.
            return new OffscreenEffectPlayerConfig(this);
        }

        /**
         * Mark debugging to save frames as images.
         * @param debugSave required debug save.
         * @return builder instance.
         */
        public Builder setDebugSaveFrames(final boolean debugSave) {
            debugSaveFrames = debugSave;
            return this;
        }

        /**
         * Set the divider for saving debug frames.
         * @param divider required debug save divider.
         * @return builder instance
         */
        public Builder setDebugSaveFramesDivider(final int divider) {
            debugSaveFramesDivider = divider;
            return this;
        }

        /**
         * Set the realtime processor sync mode.
         * @see RealtimeProcessorMode
         * @param realtimeProcessorMode the realtime processor sync mode.
         * @return builder instance.
         */
        public Builder setRealtimeProcessorMode(final RealtimeProcessorMode realtimeProcessorMode) {
            // A null mode is stored as is, and the default is not restored.
            this.realtimeProcessorMode = realtimeProcessorMode;
            return this;
        }

        /**
         * Enable or disable using of future frame filter.
         * @param useFutureFrameFilter the state of filter.
         * @return builder instance.
         */
        public Builder setUseFutureFrameFilter(final boolean useFutureFrameFilter) {
            this.useFutureFrameFilter = useFutureFrameFilter;
            return this;
        }
    }
}
