/*
 * Forwards each task event's text and message code directly to the AR effect handler as effect
 * text.
 */
package app.camera.control2

import com.fenriro.sdk.cameraui.data.CameraAREffectHandler
import app.media.util.TaskListener

internal class TextEffectApplier(
        cameraConfig: CameraConfig,
        private val arEffectHandler: CameraAREffectHandler
) : TaskListener {

    override fun onTaskEvent(text: String, message: Int) {
        arEffectHandler.sendEffectText(text, message)
    }
}
