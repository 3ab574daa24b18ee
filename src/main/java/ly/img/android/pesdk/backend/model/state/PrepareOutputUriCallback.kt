/*
 * Stores the received Uri in CameraState.outputUri, then runs onDone.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri

internal class PrepareOutputUriCallback(val state: CameraState, val onDone: () -> Unit) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        state.outputUri = uri
        onDone()
    }
}
