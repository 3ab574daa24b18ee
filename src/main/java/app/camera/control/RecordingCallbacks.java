/*
 * Declares the events of a recording: start, state and progress changes, errors, the finished
 * result, the saved file path and raw or per-frame data.
 */
package app.camera.control;

import java.nio.ByteBuffer;

public interface RecordingCallbacks {
    void onProgressChanged(int progress);

    void onStarted();

    void onStateChanged(int state);

    void onError(Exception e);

    void onResult(RecordedVideoInfo path);

    void onFileSaved(String path);

    void onFrame(ByteBuffer bytes, int width, int height);


    void onFrameData(int cameraColor, int left, int right, long timeMs, float[] transformations);
}
