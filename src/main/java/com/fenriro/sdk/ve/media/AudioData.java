/*
 * Bundles a decoded PCM buffer with its channel count, sample rate and duration, and exposes the
 * same bytes as 16-bit samples in native byte order.
 */
package com.fenriro.sdk.ve.media;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;


public class AudioData {
    public final ByteBuffer byteBuffer;
    public final ShortBuffer shortBuffer;
    public final int channels;
    public final int sampleRate;
    /**
     * Audio duration in nanoseconds
     */
    public final long durationNs;

    public AudioData(final ByteBuffer buffer, int channels, int sampleRate, long durationNs) {
        buffer.rewind();
        byteBuffer = buffer;
        // order() switches the caller's buffer itself to native order. The short view spans
        // position 0 to the limit at two bytes per sample, so a 4096-byte limit yields 2048
        // shorts.
        shortBuffer = buffer.order(ByteOrder.nativeOrder()).asShortBuffer();
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.durationNs = durationNs;
    }

    public static native void copyData(ByteBuffer byteBuffer, short[] dest, int destOffset);

    @Override
    public String toString() {
        return new StringBuilder("AudioData{byteBuffer=").append(byteBuffer).append(", shortBuffer=").append(shortBuffer).append(", channels=")
                .append(channels).append(", sampleRate=").append(sampleRate).append(", durationNs=").append(durationNs).append('}').toString();
    }
}
