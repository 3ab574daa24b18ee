/*
 * Keeps the published gallery thumb list and the one selected item together, so that every change
 * to the selection also republishes the thumbs with fresh selection flags. `prepareResources`
 * builds the list: the empty placeholder first, then the platform URIs, then the repository
 * images. `add` and `toggleSelection` change only the selection. All three take the same mutex and
 * then run on `scope`, so they never interleave. `selectedItem` is the shared state. `setThumbs`
 * is the one place that turns it into `isSelected` flags.
 */
package com.fenriro.sdk.cameraui.data

import android.net.Uri
import android.util.Log
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.media.MediaType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AppLogHolder
import unnamed.EditorMediaContentLoaderPort
import unnamed.EmptyGalleryItem
import unnamed.FileMediaItem
import unnamed.GalleryItem
import unnamed.GalleryThumb
import unnamed.InvalidMediaItem
import unnamed.LiveValue

/**
 * Holds gallery thumbs together with the currently selected item.
 */
internal class CheckableGalleryThumbsHolder constructor(
    private val repository: EditorMediaContentLoaderPort,
    private val scope: CoroutineContext
) {

    /**
     * Holds no value until the first publish, which is why the readers fall back to an empty list.
     */
    private val thumbs = LiveValue<List<GalleryThumb>>()
    private val mutex = Mutex()
    /**
     * An unsynchronized lazy is used here, and it is read only while the mutex is held.
     */
    private val emptyThumb = lazy(LazyThreadSafetyMode.NONE) { EmptyGalleryItem(0) }
    private var selectedItem: GalleryItem? = null

    /**
     * Marks the item as selected and republishes the current thumbs. The item is not inserted into
     * the list, so it appears checked only if a thumb with the same URI already exists.
     */
    suspend fun add(item: GalleryItem) {
        mutex.withLock {
            Log.d(TAG, "add = $item")
            AppLogHolder.logger?.log(TAG, "add = $item")
            return@withLock withContext(scope) {
                selectedItem = item
                setThumbs(getThumbs())
            }
        }
    }

    private fun getThumbs(): List<GalleryThumb> {
        return thumbs.value ?: emptyList()
    }

    /**
     * Matching is by URI, not identity. With thumbs A and B and a selected item whose URI is B,
     * only B is flagged. Every thumb that shares that URI is flagged.
     */
    private fun setThumbs(items: List<GalleryThumb>) {
        thumbs.value = items.map {
            val uri = it.item.uri
            val isSelected = uri == selectedItem?.uri
            it.copy(isSelected = isSelected)
        }
    }

    suspend fun prepareResources(mediaFromPlatform: List<Uri>) {
        mutex.withLock {
            return@withLock withContext(scope) {
                val currentMediaValidationResults =
                    thumbs.value.orEmpty().associate { it.item.uri to it.item.validationResult }
                val mediaFromRepository =
                    repository.loadMedia(listOf(MediaType.Image)).map {
                        when (it) {
                            is FileMediaItem -> it.copy(
                                validationResult = currentMediaValidationResults[it.uri]
                            )
                            is InvalidMediaItem -> it.copy(
                                validationResult = currentMediaValidationResults[it.uri]
                            )
                            else -> it
                        }
                    }
                // Defaults the selection to the placeholder so a fresh list always has something
                // checked.
                if (selectedItem == null) {
                    selectedItem = emptyThumb.value
                }
                val mediaFromCamera =
                    mediaFromPlatform.map {
                        FileMediaItem(
                            uri = it,
                            title = "",
                            relativePath = "",
                            validationResult = MediaValidationResultType.VALID_FILE
                        )
                    }
                // Fixes the display order: placeholder, then camera media, then repository media.
                val all: List<GalleryItem> =
                    listOf(emptyThumb.value).plus(mediaFromCamera).plus(mediaFromRepository)
                Log.d(
                    TAG,
                    "Prepared all = [${all.size}], selected = $selectedItem"
                )
                AppLogHolder.logger?.log(
                    TAG,
                    "Prepared all = [${all.size}], selected = $selectedItem"
                )
                setThumbs(
                    all.map {
                        GalleryThumb(
                            item = it,
                            isSelected = it.uri == selectedItem?.uri,
                            isLoading = false
                        )
                    }
                )
            }
        }
    }

    /**
     * Does nothing, not even calling `callback`, when the item equals the current selection.
     * Otherwise `callback` runs on `scope` while the lock is held, before the thumbs are
     * republished.
     */
    suspend fun toggleSelection(item: GalleryItem, callback: (GalleryItem) -> Unit) {
        mutex.withLock {
            return@withLock withContext(scope) {
                if (selectedItem == item) {
                    Log.d(TAG, "toggleSelection: the same item")
                    AppLogHolder.logger?.log(TAG, "toggleSelection: the same item")
                    return@withContext
                }
                selectedItem = item
                callback(item)
                Log.d(TAG, "toggleSelection = $item")
                AppLogHolder.logger?.log(TAG, "toggleSelection = $item")
                setThumbs(getThumbs())
            }
        }
    }

    private companion object {
        private const val TAG = "CheckableGalleryThumbs"
    }
}
