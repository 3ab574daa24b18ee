/*
 * Takes the content of a one-shot event that has not yet been handled, casts it to Boolean and
 * turns the fragment's beauty effect on or off with it.
 */
package app.camera.listeners

import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.cameraui.ui.CameraFragment

class CameraBooleanObserver<T> internal constructor(private val fragment: CameraFragment) :
    Observer<T> {
    override fun onChanged(event: T) {
        (event as ConsumableEvent<*>?)?.getContentIfNotHandled()?.let { isActive ->
            fragment.setBeautyEffectActive(isActive as Boolean)
        }
    }
}
