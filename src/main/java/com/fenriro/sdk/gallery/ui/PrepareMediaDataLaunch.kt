package com.fenriro.sdk.gallery.ui

import app.camera.control2.replaceAll
import app.gallery.ui.GalleryViewModel2
import app.gallery.ui.MediaItemComparator
import com.fenriro.sdk.core.media.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
internal suspend fun PrepareMediaDataLaunch(viewModel: GalleryViewModel2, albumSourceUri: String) {
    // Loads every media type in the album, ordered by MediaItemComparator.
    val source = viewModel.mediaLoader.searchMedia(
        albumSourceUri,
        MediaType.values().toList()
    ).sortedWith(MediaItemComparator())
    withContext(Dispatchers.Main) {
        viewModel.mediaItemsCache.replaceAll(source)
        val selectedResource = viewModel.selectedItemState.value
        // Keeps an existing selection; otherwise picks the first item, or sets nothing if the
        // album returned no media, so observers never get null.
        (selectedResource ?: source.firstOrNull())?.let { viewModel.selectedItemState.value = it }
    }
}
