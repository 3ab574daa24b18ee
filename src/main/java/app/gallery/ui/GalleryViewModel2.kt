package app.gallery.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.model.Album
import app.gallery.model.MediaResource
import app.gallery.picker.GalleryMediaLoader
import app.gallery.preview.PreviewState
import app.media.util.MediaUriValidator
import app.media.validation.timeline.TimelineSource
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.core.domain.OpenGalleryMode
import com.fenriro.sdk.gallery.ui.PrepareAlbumsLaunch
import com.fenriro.sdk.gallery.ui.PrepareMediaDataLaunch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GalleryViewModel2(
    val mediaLoader: GalleryMediaLoader,
    val previewHandler: PreviewState,
    val mediaValidator: MediaUriValidator,
    val durationConfigProvider: TimelineSource,
    val allowMultiple: Boolean
) : ViewModel() {

    val mediaItemsCache: MutableList<Album> = mutableListOf()
    val resourcesState = MutableLiveData<List<SelectedGalleryResource>>()
    private val selectionsByMode: MutableMap<OpenGalleryMode, List<MediaResource>> = mutableMapOf()
    val pendingResources: MutableList<MediaResource> = mutableListOf()
    /**
     * The limit is wrapped in a ConsumableEvent so each limit hit shows its message only once.
     */
    val limitState = MutableLiveData<ConsumableEvent<Int>>()
    /**
     * Int.MAX_VALUE means no selection limit until a real maximum is set.
     */
    var maxCount = Int.MAX_VALUE
    var mode = OpenGalleryMode.NORMAL
    val mediaItems = MutableLiveData<List<Album>>(emptyList())
    val selectedItemState =  MutableLiveData<Album>()
    val selectedItem: LiveData<Album> = selectedItemState
    var selectionDirty = false

    /**
     * Indexes are 1-based in list order; e.g. [a, b] gives a with index 1 and b with index 2.
     */
    fun toSelectedResources(mediaResources: List<MediaResource>): List<SelectedGalleryResource> {
        return mediaResources.mapIndexed { index, resource ->
            SelectedGalleryResource(resource, index + 1)
        }
    }

    /**
     * Loads the albums of the device gallery; the parent album, titled [allMediaTitle], holds all media.
     */
    fun prepareMediaData(allMediaTitle: String) {
        viewModelScope.launch(Dispatchers.IO) {
            PrepareMediaDataLaunch(this@GalleryViewModel2, allMediaTitle)
        }
    }

    /**
     * Validates the cached albums' covers and posts the albums list.
     */
    fun prepareAlbums() {
        viewModelScope.launch(Dispatchers.IO) {
            PrepareAlbumsLaunch(this@GalleryViewModel2)
        }
    }

    /**
     * A tap deselects a selected item; otherwise it selects it, replacing the selection when only one
     * item may be picked, and reports the limit instead when maxCount items are already selected.
     */
    fun toggleSelectionByTap(item: MediaResource) {
        when {
            pendingResources.contains(item) -> pendingResources.remove(item)
            maxCount == 1 -> {
                pendingResources.clear()
                pendingResources.add(item)
            }
            pendingResources.size >= maxCount -> {
                limitState.value = ConsumableEvent(maxCount)
                return
            }
            else -> pendingResources.add(item)
        }
        postSelection()
    }

    /**
     * Null clears the selection; a list names the items that left the gallery, which are dropped
     * from the selection.
     */
    fun submitSelectionModification(items: List<MediaResource>?) {
        if (items == null) {
            pendingResources.clear()
        } else {
            pendingResources.removeAll(items)
        }
        postSelection()
    }

    fun saveSelected() {
        selectionsByMode[mode] = pendingResources.toList()
    }

    fun restoreSelected() {
        selectionsByMode[mode]?.let { saved ->
            pendingResources.clear()
            pendingResources.addAll(saved)
        }
        postSelection()
    }

    fun resetSelectedByMode() {
        selectionsByMode.remove(mode)
    }

    private fun postSelection() {
        resourcesState.value = toSelectedResources(pendingResources)
    }
}
