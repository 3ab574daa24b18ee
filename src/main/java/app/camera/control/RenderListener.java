/*
 * Declares callbacks for render events: start and readiness, state and codes, errors, preview and
 * frame data, recording state and results, size changes, saved files, photos and progress.
 * Implementers supply all the behaviour.
 */
package app.camera.control;

import android.graphics.Bitmap;
import android.util.Size;

import java.nio.ByteBuffer;

public interface RenderListener {
	void onStarted();
	void onStateChanged(int state);
	void onCode(int code);
	void onError(Throwable t);
	void onPreviewData(ByteBuffer data, int width, int height);
	void onReady(boolean isReady);
	void onRecordingStateChanged(boolean isRecording);
	void onResult(RecordedVideoInfo result);
	void onSizeChanged(int width, int height);
	void onVideoSaved(String video);
	void onPhotoTaken(Bitmap photo);
	void onFilePath(String path);
	void onProgress(int progress);
	void onFrameData(int audioError, Size videoFinalSize, long durationUs, float[] array);
}
