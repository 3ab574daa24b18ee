/*
 * Reads the last gallery media URI on the IO dispatcher, then publishes a one-shot source state:
 * Content with that URI, or Empty.
 */
package com.fenriro.sdk.cameraui.ui

import android.net.Uri
import app.media.Dispatchers
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.cameraui.ui.CameraViewModel.SourceState
import kotlinx.coroutines.withContext

internal suspend fun CameraViewModel.loadLastGalleryResource() {
    val lastGalleryResource = withContext(Dispatchers.ioDispatcher()) {
        lastMediaResourceProvider.getUri()
    }
    // Both a null result and Uri.EMPTY map to Empty; setting value directly requires withContext
    // to have resumed on the main thread.
    sourceStateLiveData.value =
        if (lastGalleryResource != null && lastGalleryResource != Uri.EMPTY) {
            ConsumableEvent(SourceState.Content(lastGalleryResource))
        } else {
            ConsumableEvent(SourceState.Empty)
        }
}
