/*
 * Records video, and audio when the audio config is not empty, into one MP4 file through
 * MediaMuxer, and optionally copies each audio sample into a second MP4 file. The constructor
 * opens the muxers and builds the encoders, prepare() configures them and start() launches the
 * video thread and, when a microphone is configured, an audio handler thread. start() blocks until
 * the audio side signals startedCondition. stop() and abort() post stop messages; encoded samples
 * come back through writeSampleData, and finishMuxing reports the finished file once through the
 * listener. The volatile finish flags are shared with awaitFinished, which polls them without
 * taking the monitor.
 */
package app.audio.encode;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.camera.control2.MediaExtensionsKtKt;
import app.media.FileErrorListener;
import app.media.audio.DurationProbe;
import app.audio.encode.sync.SyncGate;
import app.audio.encode.sync.WaitState;
import t.j.b.d.worker.WeakHandler;

public class MuxerWrapper implements Encoder.EncoderListener, VideoEncoderThreadHandler.VideoMuxerListener, AudioHandler.AudioHandlerCallback {

    private static final String TAG = "MediaEncoder";

    /**
     * Receives every track and writes to outputFile.
     */
    public final MediaMuxer videoMuxer;
    /**
     * Null unless an extra audio URI is given; it gets only audio samples, always at track index
     * 0.
     */
    public final MediaMuxer audioMuxer;

    public final VideoEncoder videoEncoder;
    public final AudioEncoder audioEncoder;

    /**
     * Decides whether an AudioEncoder exists and whether trackCount is 2 or 1.
     */
    public final boolean mRecordAudio;
    public final int trackCount;
    public final float frameRate;
    public final FileErrorListener listener;
    public final AudioEncodeData audioConfig;

    /**
     * Volatile because awaitFinished reads these in a loop without holding the object's monitor.
     */
    public volatile boolean videoFinished, audioFinished, audioStopRequested, finalized;
    public boolean started;

    public boolean error = false;
    /**
     * Used only for the startup handshake in start(): the lock is held while the start message is
     * sent and startedCondition is awaited.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition startedCondition = lock.newCondition();
    /**
     * Writes happen only while this is positive; release() decrements it and stops the muxers once
     * it drops to zero or below.
     */
    public int activeTracks;

    public int audioTrackIndex = -1;
    /**
     * Timestamp of the last audio sample written; 0 means none has been written yet.
     */
    public long lastAudioPtsUs;

    /**
     * When null, start() fills it from System.nanoTime(); stop() rounds the stop time relative to
     * it.
     */
    public Long startTimeNs;
    public final File outputFile;

    public final EncoderFactory audioSenderFactory;
    public AudioHandler audioHandler;
    public VideoEncoderThreadHandler videoHandler;
    public Encoder audioSender;
    /**
     * Created only when a microphone is configured, and passed to the audio handler.
     */
    public final WaitState exportTarget;

    public MuxerWrapper(FileErrorListener listener, EncoderFactory audioSenderFactory, String path, AudioEncodeData audioConfig,
                 SyncGate videoSyncGate, Long startTimeNs, float frameRate,
                 MediaFormat format, Size frameSize, boolean muteAudio) throws IOException {
        this.audioSenderFactory = audioSenderFactory;
        this.audioConfig = audioConfig;
        mRecordAudio = !audioConfig.isEmpty();
        this.listener = listener;
        this.startTimeNs = startTimeNs;
        this.frameRate = frameRate;
        // new File(null) throws NullPointerException, which is turned into
        // IllegalArgumentException here.
        try {
            outputFile = new File(path);
        } catch (NullPointerException npe) {
            throw new IllegalArgumentException("This app has no permission of writing external storage." +
                    "pathname parameter is null.");
        }
        // Any failure after this point releases this muxer in the catch below before rethrowing.
        videoMuxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

        try {
            // An extra audio file is written unless the URI is the Uri.EMPTY constant itself.
            final boolean requestExportAudio = audioConfig.getExtraAudioSourceUri() != Uri.EMPTY;
            Log.d(TAG, "Muxer. Output file = " + outputFile.getAbsolutePath() + "; mRecordAudio = " + mRecordAudio + "; requestExportAudio = " + requestExportAudio);
            if(requestExportAudio) {
                // The URI's path is used directly as a file-system path.
                String absolutePath = new File(audioConfig.getExtraAudioSourceUri().getPath()).getAbsolutePath();
                audioMuxer = new MediaMuxer(absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            } else {
                audioMuxer = null;
            }

            videoEncoder = new VideoEncoder(this, videoSyncGate, format, frameSize, frameRate, muteAudio);
        } catch (IOException | RuntimeException e) {
            videoMuxer.release();
            throw e;
        }

        // Null without audio; prepare() checks for that.
        audioEncoder = mRecordAudio ? new AudioEncoder(this, videoSyncGate) : null;
        trackCount = (mRecordAudio ? 2 : 1);
        exportTarget = audioConfig.firstMic() != null ? new WaitState() : null;
    }

    /**
     * Throws once error is set; does nothing until start() has created videoHandler.
     */
    public void startVideo() {
        if (error) {
            throw new IllegalStateException();
        }
        if (videoHandler != null) {
            // 1: start message
            videoHandler.sendMessage(videoHandler.obtainMessage(1));
        }
    }

    public synchronized Surface getInputSurface() {
        return videoEncoder.mInputSurface;
    }

    @Override
    public synchronized void onAudioEncodingFinished() {
        Log.d(TAG, "Muxer. Audio encoding finished");
        this.audioFinished = true;
        if (audioMuxer != null) {
            notifyCompleted(new File(audioConfig.getExtraAudioSourceUri().getPath()), -1, null);
        }
        finishMuxing();
    }

    public synchronized void start() {
        Log.d(TAG, "Muxer. start recording");

        // A start time given to the constructor is kept, so the audio handler and stop() share the
        // same base.
        if (startTimeNs == null) {
            startTimeNs = System.nanoTime();
        }

        videoHandler = (VideoEncoderThreadHandler) new VideoEncoderThread(videoEncoder, this).startAndGetHandler();
        if (mRecordAudio) {
            // The sender is created whenever audio is recorded, even without a microphone; stop()
            // then starts it.
            audioSender = audioSenderFactory.createEncoder(audioEncoder, this);

            final AudioSource2.Mic mic = audioConfig.firstMic();

            if (mic != null) {
                if (audioSender.getOutput() == null) {
                    throw new IllegalStateException("Audio sender must not be null!!!");
                }

                audioHandler = (AudioHandler) new AudioHandlerBuilder(audioSender.getOutput(), this,
                        startTimeNs, frameRate, mic.getUuid(), mic.getEnableEchoCanceler(), exportTarget).startAndGetHandler();
                // The lock is taken before the start message is sent, and signal() requires the
                // lock, so the signal cannot arrive before await() releases it and be missed.
                lock.lock();
                // 1: start recording message
                audioHandler.sendMessage(audioHandler.obtainMessage(1));

                try {
                    // The object's monitor stays held while waiting, so other synchronized methods
                    // such as stop() block until the signal; an interrupt is only logged.
                    startedCondition.await();
                } catch (InterruptedException e) {
                    Log.e(TAG, "Error: ", e);
                }
                lock.unlock();
            }
        }
    }

    public synchronized void stop() {
        Log.d(TAG, "Muxer. Stop recording, mRecordAudio: " + mRecordAudio);
        if (videoHandler != null) {
            // Pending video messages are dropped so the stop message is handled next.
            videoHandler.removeCallbacksAndMessages(null);
            // 2: stop message
            videoHandler.sendMessage(videoHandler.obtainMessage(2));
        }

        if (mRecordAudio) {
            if (audioHandler != null) {
                // The elapsed time is rounded up to the next frame boundary after startTimeNs.
                double frameDurationNs = MediaExtensionsKtKt.secondsToNanos(1.0) / (double) frameRate;
                long stopTimeNs = startTimeNs + (long) (Math.ceil(
                        (System.nanoTime() - startTimeNs) / frameDurationNs) * frameDurationNs);
                // 2: stop recording message, the stop time split into its high and low int halves
                audioHandler.sendMessage(audioHandler.obtainMessage(2,
                        WeakHandler.unpackHigh(stopTimeNs), (int) stopTimeNs));
            } else {
                // no microphone recording
                audioStopRequested = true;
                if (audioSender != null) {
                    audioSender.start();
                }
            }
        }
    }

    /**
     * Unlike finishMuxing and awaitFinished, this does not require audioStopRequested.
     */
    public synchronized boolean isDone() {
        // With audio this is true on error or once both tracks have finished; video-only, once
        // the video has finished.
        return mRecordAudio ? (videoFinished && audioFinished || error) : videoFinished;
    }

    public final synchronized void finishMuxing() {
        // Returning here leaves finalized false, so a later call can still report.
        if (!outputFile.exists()) {
            Log.w(TAG, "Muxer. Recorded file " + outputFile.getAbsolutePath() + " does not exist. The user might have cleared session!");
            return;
        }

        // The block runs only once, on an error or once all required parts have finished.
        if (((mRecordAudio ? (videoFinished && audioFinished && audioStopRequested) : videoFinished) || error) && !finalized) {
            // On a probe failure the listener gets duration 0 with the exception, and error is
            // set.
            long durationMs = 0;
            Exception exception = null;
            try {
                String outputFilePath = outputFile.getPath();
                Log.d(TAG, "Muxer. Extracting duration from = " + outputFilePath);
                durationMs = new DurationProbe(true).getDurationMillis(outputFilePath);
            } catch (IOException | IllegalArgumentException e) {
                exception = e;
                Log.w(TAG, "Muxer. DurationExtractor exception: " + exception.getMessage());
                error = true;
            }
            notifyCompleted(outputFile, durationMs, exception);
            // Set after notifying; since the method is synchronized, the report is sent at most
            // once.
            finalized = true;
        }
    }

    public final void notifyCompleted(File outputFile, long duration, Throwable error) {
        FileErrorListener listener = this.listener;
        if (listener != null) {
            Log.d(TAG, "Muxer. onMediaEncodingCompleted. Output = " + outputFile.getAbsolutePath());
            listener.onFileFinished(outputFile, duration, error);
        }
    }

    /**
     * Ends a failed recording: the video thread gets its stop message and the audio sender is
     * cancelled, so awaitFinished returns.
     */
    public synchronized void abort() {
        Log.w(TAG, "Muxer. abort");
        // Setting error also lets the next finishMuxing call report even if tracks are unfinished,
        // and it makes startVideo throw.
        error = true;
        if (videoHandler != null) {
            videoHandler.removeCallbacksAndMessages(null);
            // 2: stop message
            videoHandler.sendMessage(videoHandler.obtainMessage(2));
        }
        if (audioSender != null) {
            audioSender.cancel();
        }
    }

    /**
     * Must run before getInputSurface returns a non-null surface.
     */
    public synchronized void prepare() {
        Log.d(TAG, "Muxer. prepare");
        if (videoEncoder != null) {
            videoEncoder.prepare();
        }
        if (audioEncoder != null) {
            audioEncoder.prepare();
        }
    }

    public synchronized void release() {
        Log.d(TAG, "Muxer. stop");

        // Example: with activeTracks at 2, the first call leaves 1 and does nothing; the second
        // reaches 0 and stops and releases both muxers.
        --activeTracks;
        if (trackCount > 0 && activeTracks <= 0) {
            videoMuxer.stop();
            videoMuxer.release();
            if(audioMuxer != null) {
                audioMuxer.stop();
                audioMuxer.release();
            }
            started = false;
        }
    }

    /**
     * Polls every 50 ms without locking; an interrupt is printed and the loop keeps waiting.
     */
    public void awaitFinished() {
        boolean finished = error || (mRecordAudio ? (videoFinished && audioFinished && audioStopRequested) : videoFinished);
        while (!(finished)) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            finished = error || (mRecordAudio ? (videoFinished && audioFinished && audioStopRequested) : videoFinished);
        }
    }

    @Override
    public synchronized boolean writeSampleData(int trackIndex, String type, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
        try {
            Log.d(TAG, "Muxer. Write sample data. TrackIndex = " + trackIndex + ", type = " + type + ", size = " + byteBuf.remaining());

            // Samples arriving while no track is active are ignored, yet the call still returns
            // true.
            if (activeTracks > 0) {
                if(trackIndex == audioTrackIndex) {
                    // Audio samples whose timestamp does not increase are dropped
                    if(lastAudioPtsUs == 0 || lastAudioPtsUs < bufferInfo.presentationTimeUs) {
                        videoMuxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
                        MediaMuxer muxer = audioMuxer;
                        if(muxer != null) {
                            muxer.writeSampleData(0, byteBuf, bufferInfo);
                        }
                        lastAudioPtsUs = bufferInfo.presentationTimeUs;
                    } else {
                        Log.w(TAG, "Skip audio frame time prev = " + lastAudioPtsUs + " > current "+ bufferInfo.presentationTimeUs + " delta = " + (lastAudioPtsUs - bufferInfo.presentationTimeUs));
                    }

                } else {
                    videoMuxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
                }
            }

            return true;
        } catch (IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, "Muxer. Error while writeSampleData", e);
        }

        return false;
    }
}
