/*
 * Creates one CameraDeviceStandIn on the first provide() call and returns that same instance until
 * clear() releases it and the renderer host; the next provide() then builds a new one.
 */
package app.camera.control

import android.content.Context
import android.util.Log
import app.media.RendererHost
import app.pip.PipDrawDataFactory

class DefaultSdkManagerProvider(
    private val context: Context,
    private val effectPlayerProvider: RendererHost,
    private val pipProvider: PipDrawDataFactory,
) : SdkManagerProvider {

    private var sdkManager: CameraController? = null

    override fun provide(): CameraController {
        // A mutable property cannot be smart-cast, so the field is read into a local before the
        // null check and return.
        var manager = sdkManager
        if (manager == null) {
            manager = CameraDeviceStandIn(
                context = context,
                rendererHost = effectPlayerProvider,
                pipDrawDataFactory = pipProvider
            )
            Log.d("testing", "createSdkManager")
            sdkManager = manager
        }
        return manager
    }

    override fun clear() {
        sdkManager?.release()
        effectPlayerProvider.release()
        sdkManager = null
        Log.d("testing", "release sdkManager")
    }
}
