/*
 * Handles configuration of the preview capture session. On success it stores the session in the
 * camera's j_2 and passes the builder from i, when there is one, to n. On failure while the static
 * S equals 1, it switches S to YUV_420_888 and calls m and Camera2.a again. Any other failure,
 * including one after that switch, sends a what 1 error to the camera's f handler.
 */
package app.camera.control;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import com.fenriro.android.sdk.camera.Camera2;

public class PreviewSessionCallback extends CameraCaptureSession.StateCallback {
	public final Camera2 camera;

	public PreviewSessionCallback(Camera2 c){
		camera = c;
	}

	@Override
	public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
		String message = "Cannot configure preview session = " + cameraCaptureSession;
		// Fall back to YUV_420_888 and recreate the preview session.
		if(Camera2.S == 1) {
			Camera2.S = ImageFormat.YUV_420_888;
			camera.m(ImageFormat.YUV_420_888);
			Camera2.a(camera);
		} else {
			Handler handler = (CameraHandler2) camera.f;
			handler.sendMessage(handler.obtainMessage(
					1,
					"Cannot configure session for preview."));
		}
	}
	@Override
	public void onConfigured(CameraCaptureSession cameraCaptureSession) {
		if(camera.g == null)
			return;
		camera.j_2 = cameraCaptureSession;
		CaptureRequest.Builder requestBuilder = camera.i();
		if(requestBuilder != null)
			camera.n(true, requestBuilder, camera.K);
	}
}
