/*
 * Declares the listener methods that CameraHandler2 calls on its own thread, one per message code,
 * carrying paths, flags, buffers, image data, progress, bitmaps, text, sizes, errors and
 * completion.
 */
package app.camera.control;

import android.graphics.Bitmap;

import com.fenriro.sdk.core.params.FullImageDataParams;

import java.nio.ByteBuffer;

public interface CameraCallbacks {

    void onPath(String path);
    void onStart2();
    void onPreviewStarted(boolean started);
    void onRecordingChanged(boolean started);

    void onBuffer(ByteBuffer buffer);

    void onImageData(FullImageDataParams params);
    void onProgress(int percent);
    void onImage(Bitmap effectBitmap);
    void onText(String text);
    void onSizeChanged(int width, int height);

    void onError(Throwable e);
    void onFinished();
}
