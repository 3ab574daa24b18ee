/*
 * When a one-shot event carries a bitmap, unmutes the microphone through the view model. It then
 * shows the fragment's wait dialog, puts the bitmap in the dialog's image view and makes that
 * image view and the blur view visible.
 */
package app.camera.listeners

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.cameraui.ui.CameraFragment
import com.fenriro.sdk.core.ui.widget.WaitDialogView
import com.fenriro.sdk.core.ui.widget.blur.BlurView
import com.selrevel.R

class CameraPhotoObserver<T> internal constructor(private val fragment: CameraFragment) :
    Observer<T> {
    override fun onChanged(event: T) {
        (event as ConsumableEvent<*>?)?.getContentIfNotHandled()?.let { bitmap ->
            val bmp = bitmap as Bitmap
            fragment.cameraViewModel.setMicMuted(false)
            fragment.findViewCached<WaitDialogView>(R.id.cameraWaitDialog)!!.apply {
                visibility = View.VISIBLE

                val waitDialogImageView = findCachedView<AppCompatImageView>(R.id.waitDialogImageView)
                waitDialogImageView!!.setImageBitmap(bmp)
                // The blur and image views get their visibility set here, as well as the dialog
                // itself.
                findCachedView<BlurView>(R.id.waitDialogBlurView)!!.visibility = View.VISIBLE
                findCachedView<AppCompatImageView>(R.id.waitDialogImageView)!!.visibility = View.VISIBLE
            }
        }
    }
}
