/*
 * Builds and submits a single photo capture once the capture session is configured, passing the
 * camera's L and b as the capture listener and handler. It returns without capturing when the
 * camera's g is null. A configuration failure and a CameraAccessException during submission are
 * both logged and sent as a what 1 message with a text reason to the camera's f, which the cast
 * requires to be a CameraHandler2.
 */
package app.camera.control;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.util.Log;

import com.fenriro.android.sdk.camera.Camera2;

public class PhotoSessionCallback extends CameraCaptureSession.StateCallback {
	public final Camera2 camera;
	public final CaptureRequest.Builder requestBuilder;

	public PhotoSessionCallback(Camera2 c, CaptureRequest.Builder b){
		camera = c;
		requestBuilder = b;
	}

	@Override
	public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
		Log.e("CameraFenriro","Failed to configure camera to take photo with cameraCaptureSession = " +
				cameraCaptureSession);
		Handler handler = (CameraHandler2) camera.f;
		handler.sendMessage(handler.obtainMessage(
				1, "Cannot create session to take photo"
		));
	}
	@Override
	public void onConfigured(CameraCaptureSession cameraCaptureSession) {
		if(camera.g == null)
			return;
		try {
			CaptureRequest request = requestBuilder.build();
			cameraCaptureSession.capture(request, camera.L, camera.b);
		} catch (CameraAccessException ex) {
			Log.e("CameraFenriro", "Failed to submit photo capture", ex);
			Handler handler = (CameraHandler2) camera.f;
			handler.sendMessage(handler.obtainMessage(
					1, "Cannot take photo"
			));
		}
	}
}
