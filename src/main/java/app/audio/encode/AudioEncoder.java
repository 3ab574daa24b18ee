package app.audio.encode;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import com.fenriro.sdk.core.encoding.MediaEncoderBase;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.audio.encode.sync.SyncGate;

/**
 * AAC encoder of the muxer's audio track. PCM buffers come in through encodeBuffer (16-bit samples,
 * 48 kHz stereo, 4 bytes a frame, as AudioMixer hands them out); stopEncoding ends the stream and closes the codec.
 */
public class AudioEncoder extends MediaEncoderBase implements Encoder.EncoderOptions {

    private static final String TAG = "MediaEncoder";
    private static final int SAMPLE_RATE = 48000;
    private static final int CHANNELS = 2;
    private static final long INPUT_TIMEOUT_US = 10_000L;

    public long lastInputPtsUs;

    public AudioEncoder(MuxerWrapper muxerWrapper, SyncGate syncGate) {
        super(muxerWrapper, syncGate);
    }

    public void prepare() {
        Log.d(TAG, "Audio. prepare");
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, CHANNELS);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 128 * 1024);
        format.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT);
        try {
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        } catch (IOException e) {
            throw new IllegalStateException("Failed to create audio encoder", e);
        }
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
    }

    /**
     * Queues the remaining bytes of buffer at ptsUs, in as many input buffers as they need, and
     * drains what the codec has ready.
     */
    public void encodeBuffer(ByteBuffer buffer, long ptsUs) {
        long bytesPerSecond = (long) SAMPLE_RATE * CHANNELS * Short.BYTES;
        while (buffer.hasRemaining()) {
            int index = codec.dequeueInputBuffer(INPUT_TIMEOUT_US);
            if (index < 0) {
                drain(DrainMode.MULTIPLE_FRAMES);
                continue;
            }
            ByteBuffer input = codec.getInputBuffer(index);
            input.clear();
            int length = Math.min(input.remaining(), buffer.remaining());
            long chunkPtsUs = ptsUs + (buffer.position() * 1_000_000L) / bytesPerSecond;
            ByteBuffer chunk = buffer.duplicate();
            chunk.limit(buffer.position() + length);
            input.put(chunk);
            buffer.position(buffer.position() + length);
            codec.queueInputBuffer(index, 0, length, chunkPtsUs, 0);
            lastInputPtsUs = chunkPtsUs;
        }
        drain(DrainMode.MULTIPLE_FRAMES);
    }

    /**
     * Sends end of stream, drains the rest into the muxer and closes the codec.
     */
    public void stopEncoding() {
        Log.d(TAG, "Audio. stop encoding");
        MediaCodec codec = this.codec;
        if (codec == null) {
            return;
        }
        int index;
        do {
            index = codec.dequeueInputBuffer(INPUT_TIMEOUT_US);
            if (index < 0) {
                drain(DrainMode.MULTIPLE_FRAMES);
            }
        } while (index < 0);
        codec.queueInputBuffer(index, 0, 0, lastInputPtsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        drain(DrainMode.END_OF_STREAM);
        close();
    }

    @Override
    public boolean isVideo() {
        return false;
    }
}
