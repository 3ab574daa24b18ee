/*
 * Keeps an ordered list of media thumbnails, headed by a placeholder empty item, and publishes it
 * as LiveData with at most one entry marked checked. prepareResources reloads items from the
 * provider and rebuilds the list, while select and toggleSelection only change the selection and
 * republish the stored list. All three run inside one mutex on the given dispatcher, so list and
 * selection change one call at a time. Until prepareResources runs, select publishes an empty
 * list.
 */
package com.fenriro.sdk.cameraui.data

import app.camera.controls.CheckableSimpleGalleryResource
import app.media.io.item.EmptyMediaItem
import app.media.io.item.MediaItem
import app.media.io.item.MediaItemProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import kotlin.LazyThreadSafetyMode

class CheckableThumbsHolder(
    private val simpleMediaDataProvider: MediaItemProvider,
    private val dispatcher: CoroutineDispatcher
) {
    val thumbs = MutableLiveData<List<CheckableSimpleGalleryResource>>()
    /**
     * One shared instance is reused, so the equality checks against it in prepareResources and
     * toggleSelection match the entry stored in the list.
     */
    private val emptyThumb by lazy(LazyThreadSafetyMode.NONE) { EmptyMediaItem() }
    private val items = arrayListOf<MediaItem>()
    private val mutex = Mutex()
    var selectedThumb: MediaItem? = null
        private set

    private fun publishThumbs(list: List<MediaItem>) {
        val selected = selectedThumb

        // A thumb counts as checked when its sourceUri equals the selection's, so two items with
        // the same Uri would both show checked.
        val result = list.map {
            CheckableSimpleGalleryResource(
                data = it,
                checked = it.sourceUri == selected?.sourceUri,
                uncheckable = it is EmptyMediaItem
            )
        }

        // postValue allows publishing from the dispatcher's thread.
        thumbs.postValue(result)
    }

    suspend fun prepareResources() {
        mutex.withLock {
            withContext(dispatcher) {
                val mediaData = simpleMediaDataProvider.getItems()

                // Fall back to the empty thumb when the selection is no longer available
                val selected = selectedThumb
                if (selected == null || selected !in mediaData) {
                    selectedThumb = emptyThumb
                }

                with(items) {
                    clear()
                    // The placeholder always sits at index zero, ahead of the provider's items.
                    add(emptyThumb)
                    addAll(mediaData)
                }

                publishThumbs(items)
            }
        }
    }

    suspend fun select(item: MediaItem) {
        mutex.withLock {
            withContext(dispatcher) {
                selectedThumb = item
                publishThumbs(items)
            }
        }
    }

    suspend fun toggleSelection(item: MediaItem) {
        mutex.withLock {
            withContext(dispatcher) {
                // Toggling the selected item again deselects it back to the empty thumb
                selectedThumb = if (selectedThumb == item && selectedThumb != emptyThumb) {
                    emptyThumb
                } else {
                    item
                }

                publishThumbs(items)
            }
        }
    }
}
