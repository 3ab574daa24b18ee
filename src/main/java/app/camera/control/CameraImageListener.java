/*
 * Decodes each image taken from an ImageReader into a Bitmap and posts it, wrapped in
 * FullImageDataParams with camera.q, camera.r and camera.s, to the camera.f Handler as a message
 * whose what is 6. The bytes of plane 0 go to BitmapFactory, which returns null for data it cannot
 * decode, and that null is what gets posted. After every call, whether posting worked or threw,
 * the image, the given reader and camera.i are each closed, and any failure to close is ignored.
 */
package app.camera.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Message;
import android.os.Trace;

import com.fenriro.android.sdk.camera.Camera2;
import com.fenriro.sdk.core.params.FullImageDataParams;

import java.nio.ByteBuffer;

public final class CameraImageListener implements ImageReader.OnImageAvailableListener {
    public final Camera2 camera;

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        Trace.beginSection("CameraThreadIteration");
        Image image = null;
        try {
            // acquireLatestImage returns null when no image is queued; the next line then throws,
            // the catch drops the call, and the finally skips closing the image.
            image = imageReader.acquireLatestImage();
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            int remaining = buffer.remaining();
            // The bytes are copied out because the buffer belongs to the Image that is closed in
            // finally.
            byte[] bytes = new byte[remaining];
            buffer.get(bytes);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining);
            FullImageDataParams params = new FullImageDataParams(bitmap, camera.q, camera.r, camera.s);
            Handler handler = camera.f;
            Message message = new Message();
            message.obj = params;
            message.what = 6;
            handler.sendMessage(message);
        } catch (Exception e) {
            // A failed capture is dropped; image and reader are still closed below
        } finally {
            if (image != null) {
                try {
                    image.close();
                } catch (Exception ignored) {
                }
            }
            if (imageReader != null) {
                try {
                    imageReader.close();
                } catch (Exception ignored) {
                }
            }
        }
        Trace.endSection();
        ImageReader cameraReader = camera.i;
        if (cameraReader != null) {
            try {
                cameraReader.close();
            } catch (Exception ignored) {
            }
        }
    }

    public CameraImageListener(Camera2 camera) {
        this.camera = camera;
    }
}
