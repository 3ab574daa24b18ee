/*
 * Bridges effect activation to the AR effect handler. Each activated path is resolved through the
 * handler's video source, and the result built by the action-data manager replaces the handler's
 * player state value.
 */
package app.camera.control2

import app.media.EffectActivationListener
import com.fenriro.sdk.cameraui.data.CameraAREffectHandler

internal class CameraEffectListener(private val handler: CameraAREffectHandler) : EffectActivationListener {
    override fun onEffectActivated(path: String) {
        // Load the activated effect and publish its mapped model
        val effect = handler.sdkManagerProvider.provide().videoSource.findEffect(path)
        handler.playerState.value = handler.effectPlayerActionDataManager.createHandler(effect)
    }
}
