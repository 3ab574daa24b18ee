/*
 * Runs RecordStartThread's messages. Code 0 quits the looper and code 1 starts recording the
 * RecordSession carried in obj. Starting builds a MuxerWrapper from the session's listener,
 * sources, name, speed, frame size and flag, stores it in session.muxer, and calls prepare before
 * start. Only then does it send message 17 with the session to the render handler. Any exception
 * along the way goes instead to the recording handler as message 7 carrying the exception, and any
 * other code throws.
 */
package app.camera.control;

import android.net.Uri;
import android.os.Message;
import android.util.Log;

import app.audio.encode.AudioEncodeData;
import app.audio.encode.MuxerWrapper;
import app.audio.encode.ThreadEncoderFactory;
import app.helpers.common.AppHelpers;
import t.j.b.d.worker.WeakHandler;

public class RecordStartHandler extends WeakHandler<RecordStartThread> {
    public RecordStartHandler(RecordStartThread cameraThread) {
        super(cameraThread);
    }

    @Override
    public void handleMessage(Message message) {
        RecordStartThread thread = getOwner();

        if (thread != null) {
            if (message.what == 0) {
                thread.quitLooper();
            } else if (message.what == 1) {
                RecordSession session = (RecordSession) message.obj;


                try {
                    // This is cleared on each start, so a session object that was stopped before
                    // begins again as not stopped.
                    session.stopped = false;
                    final MuxerWrapper recorder = new MuxerWrapper(
                            session.errorListener,
                            new ThreadEncoderFactory(session.audioSources),
                            session.baseName,
                            new AudioEncodeData(session.audioSources, Uri.EMPTY),
                            null,
                            null,
                            session.speed,
                            null,
                            session.frameSize,
                            session.flag
                    );

                    // The recorder is assigned before prepare, so if prepare or start throws,
                    // session.muxer still holds this recorder.
                    session.muxer = recorder;
                    session.muxer.prepare();
                    session.muxer.start();

                    session.renderHandler.sendMessage(
                            session.renderHandler.obtainMessage(17, session)
                    );

                } catch (Exception e) {
                    session.recordingHandler.sendMessage(
                            session.recordingHandler.obtainMessage(7, e)
                    );
                }
            } else {
                throw new RuntimeException(AppHelpers.newStringBuilder("unknown message ").append(message.what).toString());
            }
        } else {
            // When getOwner returns null, the message is dropped with only this warning.
            Log.w("RecordStartHandler", "Empty camera thread");
        }
    }
}
