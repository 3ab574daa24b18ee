package app.audio.encode;

import android.os.Handler;

import t.j.b.d.worker.BaseWorkThread;

/**
 * Worker thread that drains the video encoder into the muxer; its handler is a
 * VideoEncoderThreadHandler.
 */
public class VideoEncoderThread extends BaseWorkThread<Handler> {

    public final VideoEncoder encoder;
    public final VideoEncoderThreadHandler.VideoMuxerListener muxerListener;

    public VideoEncoderThread(VideoEncoder encoder, VideoEncoderThreadHandler.VideoMuxerListener muxerListener) {
        super("VideoEncoderThread");
        this.encoder = encoder;
        this.muxerListener = muxerListener;
    }

    @Override
    public Handler createHandler() {
        return new VideoEncoderThreadHandler(this);
    }
}
