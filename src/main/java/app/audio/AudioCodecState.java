/*
 * Holds the MediaCodec, its MediaFormat and the codec capabilities for audio encoding, rejecting
 * any null argument, and reads the sample rate from the format's KEY_SAMPLE_RATE for capture
 * buffer sizing and timestamps.
 */
package app.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.dorsara.libstream.MediaCodecState;

public class AudioCodecState extends MediaCodecState {
    public AudioCodecState(MediaCodec codec, MediaFormat format, MediaCodecInfo.CodecCapabilities capabilities) {
        if (codec == null ||
                format == null ||
                capabilities == null
                ) {
            throw new IllegalArgumentException();
        }

        this.codec = codec;
        this.format = format;
        this.codecCapabilities = capabilities;
    }

    public int getSampleRate() {
        return format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
    }
}
