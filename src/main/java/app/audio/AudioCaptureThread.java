/*
 * Runs a capture thread that takes 16-bit PCM from the subclass's readAudio, feeds each chunk with
 * a computed timestamp to the encoder held by codecState, and drains the encoded output into the
 * StreamBuffer sink. run starts the codec, loops until the thread is interrupted, then releases
 * the codec state and reports a final capture state. Header data from the encoder goes to
 * sink.parseHeader and marks the capture STARTED, while audio frames go to sink.push. State
 * changes reach the listener only when the value differs, and are delivered on the fragment's
 * handler thread.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.util.Log;

import com.selrevel.refactor.live.streamer.StreamerFragment;
import com.dorsara.libstream.MediaCodecState;
import com.dorsara.libstream.Streamer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

abstract public class AudioCaptureThread extends Thread {

    private final static String TAG = "AudioListener";
    public AudioCodecState codecState;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public StreamBuffer sink;

    public Streamer.e listener;
    public Streamer.CAPTURE_STATE captureState = Streamer.CAPTURE_STATE.STOPPED;

    public final Streamer.a dataCallback;

    /**
     * Sequence number given to each encoded audio frame, incremented once per frame pushed in
     * drainEncoder.
     */
    public long frameIndex;
    /**
     * baseTimeUs and sampleCount anchor the timestamp clock: a chunk's timestamp is baseTimeUs
     * plus sampleCount frames converted to microseconds at the codec sample rate.
     */
    public long baseTimeUs;
    public long sampleCount;

    /**
     * Rejects a null sink, or a codec state whose a_4 codec is null, since run and drainEncoder
     * use both without null checks.
     */
    public AudioCaptureThread(StreamBuffer streamBuffer, AudioCodecState codecState, Streamer.e listener, Streamer.a dataCallback) {
        if (streamBuffer == null) {
            throw new IllegalArgumentException();
        }

        if (codecState == null ||
                codecState.a_4 == null) {
            throw new IllegalArgumentException();
        }

        sink = streamBuffer;
        this.codecState = codecState;
        this.listener = listener;
        this.dataCallback = dataCallback;
    }

    /**
     * Called at the end of run, before the final state is reported; it passes the codec state to
     * its own b() and then clears both references.
     */
    public void release() {
        if (sink != null) {
            sink = null;
        }
        if (codecState != null) {
            codecState.b();
            codecState = null;
        }
    }

    /**
     * Implementations fill pcmBuffer and return the byte count; a count of zero or less makes run
     * skip the chunk, and an InterruptedException ends capture with state STOPPED.
     */
    public abstract int readAudio(byte[] pcmBuffer) throws InterruptedException;

    @Override
    public void run() {
        // Stays STOPPED when the loop ends by interruption; only a caught non-interrupt exception
        // changes it.
        Streamer.CAPTURE_STATE newState = Streamer.CAPTURE_STATE.STOPPED;
        do {
            // a codec that could not be started is reported as an encoder failure
            boolean codecStartFailed = false;
            try {
                final int sampleRate = codecState.getSampleRate();
                final int channels = codecState.b.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                final int channelId = channels == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;

                // The platform minimum record buffer size is also used as the codec's maximum
                // input size; a non-positive result, which is an error code, ends capture as
                // FAILED.
                final int bufferResult = AudioRecord.getMinBufferSize(sampleRate, channelId, AudioFormat.ENCODING_PCM_16BIT);
                if (bufferResult <= 0) {
                    throw new Exception();
                }

                if (!startCodec(bufferResult)) {
                    codecStartFailed = true;
                    throw new Exception();
                }

                // Chunks hold 1024 frames of 2-byte samples: stereo gives 1024*2*2 = 4096 bytes
                // and 2048 shorts, mono 2048 bytes and 1024 shorts.
                final int bufferSize = 1024 * channels * 2;
                final byte[] pcmBuffer = new byte[bufferSize];
                final short[] sBuffer = new short[bufferSize / 2];

                // Only the AudioReader subclass gets an AudioRecord, created with the same rate,
                // channel layout and buffer size.
                if (this instanceof AudioReader) {
                    ((AudioReader) this).createAudioRecord(sampleRate, channelId, AudioFormat.ENCODING_PCM_16BIT, bufferResult);
                }

                while (!isInterrupted()) {
                    final int bytesRead = readAudio(pcmBuffer);

                    if (bytesRead <= 0) {
                        continue;
                    }

                    if (dataCallback != null) {
                        // The last argument is the buffer's frame capacity, always 1024, not the
                        // number of frames actually read.
                        dataCallback.a(AudioFormat.ENCODING_PCM_16BIT, pcmBuffer, bytesRead, channels, sampleRate, bufferSize/(2 * channels));
                    }

                    // Reads the PCM bytes as native-order shorts so their absolute values can be
                    // summed.
                    ByteBuffer.wrap(pcmBuffer).order(ByteOrder.nativeOrder()).asShortBuffer().get(sBuffer);
                    int sum = 0;
                    for (int i = 0; i < sBuffer.length; i++) {
                        sum += Math.abs(sBuffer[i]);
                    }

                    int amplitude = sum / (bytesRead / 2);

                    final long now = System.nanoTime() / 1000;
                    // The second argument is frames per channel: 4096 bytes of stereo gives 4096 /
                    // (2*2) = 1024.
                    final long presentationTimeUs = computePresentationTime(now, bytesRead / (2 * channels));

                    // The timeout is in microseconds, so this waits up to half a second for an
                    // input slot; if none is free, this chunk is not encoded.
                    final int index = codecState.a_4.dequeueInputBuffer(500000);

                    if (index >= 0) {
                        final ByteBuffer inputBuffer = codecState.a_4.getInputBuffer(index);
                        inputBuffer.put(pcmBuffer, 0, bytesRead);
                        codecState.a_4.queueInputBuffer(index, 0, bytesRead, presentationTimeUs, 0);
                        // Drains after every queued chunk so output buffers go back to the codec.
                        drainEncoder();
                    }
                }
            } catch (Exception ex) {
                if (ex instanceof InterruptedException) {
                    // Reset interrupted flag
                    Thread.currentThread().interrupt();
                    // Leaves newState as STOPPED, so release and the final state update still run.
                    break;
                }
                Log.e(TAG, Log.getStackTraceString(ex));
                // Codec errors and a failed codec start report ENCODER_FAIL; anything else, such
                // as a bad buffer size, reports FAILED.
                if (ex instanceof MediaCodec.CodecException || codecStartFailed) {
                    newState = Streamer.CAPTURE_STATE.ENCODER_FAIL;
                } else {
                    newState = Streamer.CAPTURE_STATE.FAILED;
                }
            }
        } while (false);
        release();
        setCaptureState(newState);
    }

    /**
     * Example at 44100 Hz with 1024 frames: bufDuration = 1024000000 / 44100 = 23219 µs, so the
     * first call anchors baseTimeUs at now - 23219 and returns it, and the next call returns
     * baseTimeUs + 23219.
     */
    public final long computePresentationTime(long now, long bytesReadPerChannel) {
        final long bufDuration = (1000000L * bytesReadPerChannel) / codecState.getSampleRate();
        final long bufStart = now - bufDuration;
        // On the first call, or after a reset, the clock is anchored to the start of this buffer.
        if (sampleCount == 0) {
            baseTimeUs = bufStart;
            sampleCount = 0;
        }
        final long expectedPts = baseTimeUs + ((sampleCount * 1000000L) / codecState.getSampleRate());
        final long drift = bufStart - expectedPts;
        long presentationTimeUs = expectedPts;
        // When wall time has run ahead of the counted samples by at least two buffer lengths
        // (46438 µs in the example), the clock restarts at this buffer's start instead of keeping
        // gap-free timestamps.
        if (drift >= bufDuration * 2) {
            baseTimeUs = bufStart;
            sampleCount = 0;
            presentationTimeUs = bufStart;
        }
        sampleCount += bytesReadPerChannel;
        return presentationTimeUs;
    }

    public final boolean startCodec(int inputBufferSize) {
        try {
            // Records the minimum record buffer size as the format's maximum input size before
            // codecState.a() is called.
            codecState.b.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, inputBufferSize);
            codecState.a();
            final MediaCodec codec = codecState.a_4;
            // Starts the codec only from the Configured state and records the move to Executing;
            // in any other state the method returns true without starting it.
            if (codec != null && codecState.d == MediaCodecState.a.Configured) {
                codec.start();
                codecState.d = MediaCodecState.a.Executing;
            }
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
            return false;
        }
        return true;
    }

    /**
     * Polls with a zero timeout, so it never blocks, and takes every output buffer that is ready;
     * an exception sets ENCODER_FAIL or FAILED.
     */
    public final void drainEncoder() {
        Streamer.CAPTURE_STATE newState;
        do {
            try {
                while (true) {
                    final int outputBufferId = codecState.a_4.dequeueOutputBuffer(bufferInfo, 0);
                    // A format change carries the codec-specific data in csd-0, which is passed on
                    // as a header frame.
                    if (MediaCodec.INFO_OUTPUT_FORMAT_CHANGED == outputBufferId) {
                        final MediaFormat mediaFormat = codecState.a_4.getOutputFormat();
                        final StreamBuffer.Frame header = new StreamBuffer.Frame();
                        final ByteBuffer headerData = mediaFormat.getByteBuffer("csd-0");
                        header.data = headerData.array();
                        sink.parseHeader(header);
                        setCaptureState(Streamer.CAPTURE_STATE.STARTED);
                    } else if (outputBufferId < 0) {
                        break;
                    } else {
                        final ByteBuffer outputBuffer = codecState.a_4.getOutputBuffer(outputBufferId);
                        // Buffers flagged as codec config are header data, not audio, and are not
                        // given a frame index.
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                            final StreamBuffer.Frame header = new StreamBuffer.Frame();
                            header.data = new byte[bufferInfo.size];
                            outputBuffer.get(header.data, 0, bufferInfo.size);
                            sink.parseHeader(header);
                            setCaptureState(Streamer.CAPTURE_STATE.STARTED);
                        } else {
                            final com.dorsara.libstream.b frame = new com.dorsara.libstream.b(frameIndex++, com.dorsara.libstream.b.b_2.AUDIO, MediaFormat.MIMETYPE_AUDIO_AAC, bufferInfo.size);
                            frame.e = bufferInfo.presentationTimeUs;
                            frame.g = bufferInfo.flags;
                            outputBuffer.get(frame.d, 0, bufferInfo.size);
                            sink.push(frame);
                        }
                        // Each real output buffer is released whether it held a header or a frame.
                        codecState.a_4.releaseOutputBuffer(outputBufferId, false);
                    }
                }
                // A normal exit skips the failure state update below.
                break;
            } catch (Exception ex) {
                Log.e(TAG, Log.getStackTraceString(ex));
                if (ex instanceof MediaCodec.CodecException) {
                    newState = Streamer.CAPTURE_STATE.ENCODER_FAIL;
                } else {
                    newState = Streamer.CAPTURE_STATE.FAILED;
                }
            }
            setCaptureState(newState);
        } while (false);
    }

    /**
     * Repeated states are ignored, so the listener is notified only when the value actually
     * changes.
     */
    public final void setCaptureState(final Streamer.CAPTURE_STATE newState) {
        if (newState == captureState) {
            return;
        }
        captureState = newState;
        if (listener == null) {
            return;
        }
        StreamerFragment streamerFragment = (StreamerFragment) listener;
        Handler handler = streamerFragment.downloadManager;
        if (handler == null) {
            return;
        }
        // Notification runs on the handler thread; the listener is read again there and cleared
        // after STOPPED, so later posts do nothing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Streamer.e currentListener = listener;
                if (currentListener != null) {
                    StreamerFragment fragment = (StreamerFragment) currentListener;
                    Log.d("StreamerFragment", "onAudioCaptureStateChanged, state=" + newState);
                    fragment.audioCaptureState = newState;
                    fragment.updateStreamStatus();
                    if (newState == Streamer.CAPTURE_STATE.STOPPED) {
                        listener = null;
                    }
                }
            }
        });
    }
}
