package app.gallery.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.gallery.model.Album
import app.gallery.model.MediaResource
import app.gallery.picker.GalleryMediaLoader
import app.gallery.preview.PreviewState
import app.media.util.MediaUriValidator
import app.media.validation.timeline.TimelineSource
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.core.domain.OpenGalleryMode

internal class GalleryViewModel2(
    private val galleryMediaLoader: GalleryMediaLoader,
    private val previewHandler: PreviewState,
    private val mediaValidationWrapper: MediaUriValidator,
    private val featureDurationConfigProvider: TimelineSource,
    private val allowMultiple: Boolean
) : ViewModel() {

    private val mediaItemsCache: MutableList<Album> = mutableListOf()
    private val resourcesState = MutableLiveData<List<SelectedGalleryResource>>()
    private val selectionsByMode: MutableMap<OpenGalleryMode, List<MediaResource>> = mutableMapOf()
    private val pendingResources: MutableList<MediaResource> = mutableListOf()
    /**
     * The limit is wrapped in a ConsumableEvent so each limit hit shows its message only once.
     */
    val limitState = MutableLiveData<ConsumableEvent<Int>>()
    /**
     * Int.MAX_VALUE means no selection limit until a real maximum is set.
     */
    private var maxCount = Int.MAX_VALUE
    private var mode = OpenGalleryMode.NORMAL
    private val mediaItems = MutableLiveData<List<Album>>(emptyList())
    private val selectedItemState =  MutableLiveData<Album>()
    val selectedItem: LiveData<Album> = selectedItemState
    private var selectionDirty = false

    /**
     * Indexes are 1-based in list order; e.g. [a, b] gives a with index 1 and b with index 2.
     */
    fun toSelectedResources(mediaResources: List<MediaResource>): List<SelectedGalleryResource> {
        return mediaResources.mapIndexed { index, resource ->
            SelectedGalleryResource(resource, index + 1)
        }
    }
}
