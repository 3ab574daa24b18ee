/*
 * Reports a finished recording for one RecordSession. When the file exists, the duration is not
 * -1, or an error is given, it sends message 10 with the file to the render handler and then
 * message 2 to the recording handler. That second message carries a RecordedVideoInfo with the
 * separate audio file if the session has an audio path, plus whether the source list is non-empty.
 */
package app.camera.control;

import android.os.Handler;

import app.media.FileErrorListener;

import java.io.File;
import java.util.List;

public final class SessionFileListener implements FileErrorListener {

    public final List sources;
    public final RecordSession session;

    @Override
    public final void notifyCompleted(File file, long duration, Throwable error) {
        RecordSession recordSession = session;

        if (file.exists() || duration != -1 || error != null) {
            Handler renderHandler = recordSession.renderHandler;
            renderHandler.sendMessage(renderHandler.obtainMessage(10, file));
            RecordedVideoInfo recordedVideoInfo = new RecordedVideoInfo(file, recordSession.audioPath != null ? new File(recordSession.audioPath) : null, duration, !sources.isEmpty());
            Handler recordingHandler = recordSession.recordingHandler;
            recordingHandler.sendMessage(recordingHandler.obtainMessage(2, recordedVideoInfo));
        }
    }

    public SessionFileListener(RecordSession session, List sources) {
        this.session = session;
        this.sources = sources;
    }
}
