/*
 * Handles the CameraX result of a photo capture: failures are only logged, and a saved photo sends
 * the fragment on with its Uri.
 */
package app.camera.listeners2

import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.selrevel.ui.camerax.SelrevelCameraFragment
import java.io.File

class PhotoSavedListener(
    private val file: File,
    private val fragment: SelrevelCameraFragment
) : ImageCapture.OnImageSavedCallback {

    override fun onError(exc: ImageCaptureException) {
        Log.e("CameraXFragment", "Photo capture failed: ${exc.message}", exc)
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // Built from the file passed in, not from output.
        val savedUri = Uri.fromFile(file)
        fragment.navigateAfterCapture(savedUri)
    }
}
