/*
 * A recording runs as a chain of messages on one thread. startRecording opens the AudioRecord and,
 * on success, posts the first read; each readBlock reads one block, passes it to the sink and
 * posts the next read. finishRecording ends the chain: it releases the recorder, marks the muxer's
 * audio as stopped, starts the muxer's audio sender and quits the looper.
 */
package app.audio.encode;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Message;
import android.util.Log;

import com.fenriro.sdk.core.domain.Rational;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.media.audio.SimpleAudioSamplesHolder;
import t.j.b.d.worker.WeakHandler;

/**
 * Handler of the microphone thread: what 1 starts recording and wakes the muxer waiting in start(),
 * what 2 (stop time in nanoseconds, split in its high and low int halves) records up to that time
 * and stops; what 3 reads the next block of samples into the sink.
 */
public class AudioHandler extends WeakHandler<AudioHandlerBuilder> {

    private static final String TAG = "MediaEncoder";

    public static final int MSG_START = 1;
    public static final int MSG_STOP = 2;
    public static final int MSG_READ = 3;

    private static final int SAMPLE_RATE = 48000;
    private static final int CHANNELS = 2;

    /**
     * Told once the audio part of the recording is encoded.
     */
    public interface AudioHandlerCallback {
        void onAudioEncodingFinished();
    }

    public AudioRecord audioRecord;
    /**
     * Long.MAX_VALUE means no stop was asked for, so reads go on until one fails.
     */
    public long stopTimeNs = Long.MAX_VALUE;
    /**
     * Stereo frames handed to the sink so far; each block's time and timestamp derive from it.
     */
    public long recordedFrames;

    public AudioHandler(AudioHandlerBuilder owner) {
        super(owner);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void handleMessage(Message msg) {
        AudioHandlerBuilder thread = getOwner();
        if (thread == null) {
            return;
        }
        switch (msg.what) {
            case MSG_START:
                startRecording(thread);
                break;
            case MSG_STOP:
                // Only stored here; the next readBlock whose time reaches it stops the recording.
                stopTimeNs = WeakHandler.packLongs(msg.arg1, msg.arg2);
                break;
            case MSG_READ:
                readBlock(thread);
                break;
            default:
                super.handleMessage(msg);
        }
    }

    @SuppressLint("MissingPermission")
    private void startRecording(AudioHandlerBuilder thread) {
        int source = thread.enableEchoCanceler ? MediaRecorder.AudioSource.VOICE_COMMUNICATION : MediaRecorder.AudioSource.MIC;
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            audioRecord = new AudioRecord(source, SAMPLE_RATE, AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, 4096) * 2);
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            Log.e(TAG, "Audio. Cannot start recording", e);
            if (audioRecord != null) {
                audioRecord.release();
            }
            audioRecord = null;
        }
        MuxerWrapper muxer = thread.muxer;
        // Waiters on the muxer are woken even when the recorder failed to start; that failure then
        // goes straight to finishRecording.
        muxer.lock.lock();
        try {
            muxer.startedCondition.signalAll();
        } finally {
            muxer.lock.unlock();
        }
        if (audioRecord == null) {
            finishRecording(thread);
        } else {
            sendEmptyMessage(MSG_READ);
        }
    }

    private void readBlock(AudioHandlerBuilder thread) {
        AudioRecord record = audioRecord;
        if (record == null) {
            return;
        }
        // For example, 96000 frames after the start adds 2 s; multiplying before dividing keeps
        // nanosecond precision.
        long timeNs = thread.startTimeNs + recordedFrames * 1_000_000_000L / SAMPLE_RATE;
        if (timeNs >= stopTimeNs) {
            finishRecording(thread);
            return;
        }
        // 4096 shorts are 8192 bytes, or 2048 stereo frames. A new buffer per block means the one
        // given to the sink is not overwritten by the next read.
        ByteBuffer buffer = ByteBuffer.allocateDirect(4096 * Short.BYTES).order(ByteOrder.nativeOrder());
        int read = record.read(buffer, buffer.capacity(), AudioRecord.READ_BLOCKING);
        if (read < 0) {
            Log.e(TAG, "Audio. Read failed: " + read);
            finishRecording(thread);
            return;
        }
        if (read > 0) {
            buffer.limit(read);
            // Timestamp in seconds counted from the first frame, not from startTimeNs.
            Rational timestamp = new Rational(recordedFrames, SAMPLE_RATE);
            thread.sink.onAudioFrame(thread.uuid, new SimpleAudioSamplesHolder(timestamp, buffer));
            recordedFrames += read / (CHANNELS * Short.BYTES);
            if (thread.waitState != null) {
                thread.waitState.setWritePosition(recordedFrames);
            }
        }
        // Posting the next read instead of looping lets queued messages, such as MSG_STOP, run
        // between blocks.
        sendEmptyMessage(MSG_READ);
    }

    private void finishRecording(AudioHandlerBuilder thread) {
        Log.d(TAG, "Audio. Stop recording");
        AudioRecord record = audioRecord;
        // Cleared before stopping, so readBlock finds no recorder from here on.
        audioRecord = null;
        if (record != null) {
            record.stop();
            record.release();
        }
        MuxerWrapper muxer = thread.muxer;
        muxer.audioStopRequested = true;
        Encoder audioSender = muxer.audioSender;
        if (audioSender != null) {
            audioSender.start();
        }
        thread.quitLooper();
    }
}
