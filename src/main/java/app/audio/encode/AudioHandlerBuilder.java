/*
 * Holds the settings of one recording's microphone thread, named "AudioHandlerThread". The
 * constructor stores them in final fields. createHandler passes this object to a new AudioHandler,
 * so that handler can read the sink, muxer, start time, frame rate, id, echo-canceler switch and
 * wait state from it.
 */
package app.audio.encode;

import android.os.Handler;
import android.os.ParcelUuid;

import app.audio.encode.sync.WaitState;
import t.j.b.d.worker.BaseWorkThread;

/**
 * Microphone thread of a recording: its AudioHandler reads the microphone into the sink under the
 * microphone source's id.
 */
public class AudioHandlerBuilder extends BaseWorkThread<Handler> {

    public final SourceDataSink sink;
    public final MuxerWrapper muxer;
    public final long startTimeNs;
    public final float frameRate;
    public final ParcelUuid uuid;
    public final boolean enableEchoCanceler;
    public final WaitState waitState;

    public AudioHandlerBuilder(SourceDataSink sink, MuxerWrapper muxer, Long startTimeNs, float frameRate,
                               ParcelUuid uuid, boolean enableEchoCanceler, WaitState waitState) {
        super("AudioHandlerThread");
        this.sink = sink;
        this.muxer = muxer;
        // startTimeNs arrives as a boxed Long and is unboxed into the long field, so passing null
        // throws NullPointerException here.
        this.startTimeNs = startTimeNs;
        this.frameRate = frameRate;
        this.uuid = uuid;
        this.enableEchoCanceler = enableEchoCanceler;
        this.waitState = waitState;
    }

    @Override
    public Handler createHandler() {
        return new AudioHandler(this);
    }
}
