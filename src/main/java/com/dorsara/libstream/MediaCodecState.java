/*
 * Wraps an Android MediaCodec with its format and capabilities, plus a state flag for
 * Uninitialized, Configured, Executing and Released. configure acts only once a codec is set and
 * the state is Uninitialized; release stops an executing codec, releases it and clears every
 * reference.
 */
package com.dorsara.libstream;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

public abstract class MediaCodecState {
    public enum CodecState {
        Uninitialized,
        Configured,
        Executing,
        Released
    }
    public CodecState state;

    public MediaFormat format;
    public MediaCodec codec;
    public MediaCodecInfo.CodecCapabilities codecCapabilities;

    public MediaCodecState() {
        state = CodecState.Uninitialized;
    }

    public void configure()
    {
        if (codec != null && state == CodecState.Uninitialized)
        {
            // Always configures the codec as an encoder, with no surface and no crypto.
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            state = CodecState.Configured;
        }
    }

    public synchronized void release() {
        if (codec != null)
        {
            // An IllegalStateException from stop is swallowed so that release still runs.
            try {
                if (codec != null && state == CodecState.Executing) {
                    codec.stop();
                    state = CodecState.Uninitialized;
                }
            }
            catch(IllegalStateException ex)
            {
            }
            codec.release();
            state = CodecState.Released;
            // With codec cleared, a second release call skips the codec and only clears format and
            // capabilities.
            codec = null;
        }
        format = null;
        codecCapabilities = null;
    }
}
