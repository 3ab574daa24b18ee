/*
 * Runs the video encoder's work on its own thread. MSG_DRAIN moves the frames the encoder has
 * ready toward the muxer. MSG_STOP drains to end of stream, closes the encoder, marks the video
 * part finished, calls finishMuxing and quits the looper. A failed drain only sets the shared
 * MuxerWrapper's error flag. A RuntimeException reports completion with -1 and the exception, then
 * closes and quits. A message that arrives when getOwner yields null is dropped.
 */
package app.audio.encode;

import android.media.MediaCodec;
import android.os.Message;
import android.util.Log;

import com.fenriro.sdk.core.encoding.MediaEncoderBase;

import java.nio.ByteBuffer;

import t.j.b.d.worker.WeakHandler;

/**
 * Handler of the video encoder thread: what 1 drains the frames the encoder has ready, what 2 ends
 * the stream, closes the encoder, marks the video part finished and quits the thread.
 */
public class VideoEncoderThreadHandler extends WeakHandler<VideoEncoderThread> {

    private static final String TAG = "MediaEncoder";

    public static final int MSG_DRAIN = 1;
    public static final int MSG_STOP = 2;

    /**
     * Takes the encoded samples of the tracks; false when a sample could not be written.
     */
    public interface VideoMuxerListener {
        boolean writeSampleData(int trackIndex, String type, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo);
    }

    public VideoEncoderThreadHandler(VideoEncoderThread owner) {
        super(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        VideoEncoderThread thread = getOwner();
        if (thread == null) {
            return;
        }
        VideoEncoder encoder = thread.encoder;
        MuxerWrapper muxer = encoder.muxer;
        try {
            switch (msg.what) {
                case MSG_DRAIN:
                    // A false drain only flags the muxer's error; the thread keeps handling
                    // messages.
                    if (!encoder.drain(MediaEncoderBase.DrainMode.MULTIPLE_FRAMES)) {
                        muxer.error = true;
                    }
                    break;
                case MSG_STOP:
                    // The end-of-stream drain runs only while the codec is set; close and the
                    // finishing steps run either way.
                    if (encoder.codec != null) {
                        if (!encoder.drain(MediaEncoderBase.DrainMode.END_OF_STREAM)) {
                            muxer.error = true;
                        }
                    }
                    encoder.close();
                    muxer.videoFinished = true;
                    muxer.finishMuxing();
                    thread.quitLooper();
                    break;
                default:
                    super.handleMessage(msg);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "Video encoding failed", e);
            muxer.error = true;
            muxer.videoFinished = true;
            muxer.notifyCompleted(muxer.outputFile, -1, e);
            // Close is guarded on its own, so a second failure is only logged and the looper still
            // quits.
            try {
                encoder.close();
            } catch (RuntimeException closeError) {
                Log.e(TAG, "Closing video encoder failed", closeError);
            }
            thread.quitLooper();
        }
    }
}
