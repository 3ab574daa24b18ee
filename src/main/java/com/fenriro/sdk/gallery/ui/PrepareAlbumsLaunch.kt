/*
 * Validates each cached album lacking a validation result, keeping already-validated ones
 * unchanged. It writes back to the cache only when something changed, then publishes the list to
 * mediaItems on the main dispatcher.
 */
package com.fenriro.sdk.gallery.ui

import app.camera.control2.replaceAll
import app.gallery.ui.GalleryViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
internal suspend fun PrepareAlbumsLaunch(viewModel: GalleryViewModel2) {
    val items = viewModel.mediaItemsCache
        .map { album ->
            if (album.validationResult == null) {
                album.copy(
                    validationResult = viewModel.mediaValidator.validate(album.sourceUri)
                )
            } else album
        }

    if (viewModel.mediaItemsCache != items) {
        viewModel.mediaItemsCache.replaceAll(items)
    }

    withContext(Dispatchers.Main) {
        viewModel.mediaItems.value = items
    }
}
