/*
 * Keeps the view model's preview size in step with the drawing surface. On every surface change,
 * only renderSize is replaced with the new width and height. Creation and destruction do nothing.
 */
package app.camera.listeners

import android.util.Size
import android.view.SurfaceHolder
import com.fenriro.sdk.cameraui.ui.CameraViewModel

internal class CameraSurfaceCallback(
    private val viewModel: CameraViewModel,
) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val pSize = viewModel.previewSize
        viewModel.setPreviewSize(pSize.copy(renderSize = Size(width, height)))
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
