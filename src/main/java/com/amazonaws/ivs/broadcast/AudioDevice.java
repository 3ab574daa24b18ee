package com.amazonaws.ivs.broadcast;

/**
 * A device that supplies audio samples to a session.
 */
public abstract class AudioDevice extends Device {
    /**
     * Sample formats; the ordinal is what the native side receives.
     */
    public enum Format {
        INT16,
        FLOAT32,
    }

    /**
     * Receives the mean and peak level of the device's samples.
     */
    public interface StatsCallback {
        void op(float mean, float peak);
    }

    /**
     * Sets the gain applied to the device's samples: 0 mutes it, 1 leaves it unchanged.
     */
    public abstract void setGain(Float gain);
}
