/*
 * Loads gallery media on a background dispatcher, chosen by media type and open mode. It merges
 * the loaded media into a retained resource list and publishes the current album's view as
 * LiveData. After each publish it validates unvalidated items in batches, replacing each result
 * both in the retained list and in the published content. Preview sizing reads image bounds plus
 * EXIF rotation, or video metadata, and swaps width and height at 90 or 270 degrees. Each new load
 * or validation call cancels the previous job of the same kind.
 */
package com.fenriro.sdk.gallery.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.util.Size
import android.os.ParcelFileDescriptor
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.model.Album
import app.gallery.model.ImageGalleryResource
import app.gallery.model.MediaResource
import app.gallery.model.VideoGalleryResource
import app.gallery.picker.GalleryMediaLoader
import app.gallery.preview.PreviewState
import app.media.effects.PlaybackSeeker
import app.media.io.item.MediaItemProvider
import app.media.io.item.PictureMediaItem
import app.media.io.item.VideoMediaItem
import app.media.util.UriValidator
import app.media.util.VideoMetadataReader
import com.fenriro.sdk.core.domain.OpenGalleryMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GalleryViewModel(
	private val context: Context,
	private val galleryMediaLoader: GalleryMediaLoader,
	private val simpleMediaDataProvider: MediaItemProvider,
	private val galleryDispatcher: CoroutineDispatcher,
	private val imageValidator: UriValidator,
	private val videoValidator: UriValidator,
	val vibrationManager: PlaybackSeeker,
	val previewHandler: PreviewState,
) : ViewModel() {
	/**
	 * Every write happens on the main dispatcher: viewModelScope launches there, and validate
	 * switches back to Main before publishing.
	 */
	private val mutableResult = MutableLiveData<GalleryResult>()
	val galleryResult: LiveData<GalleryResult> = mutableResult

	/**
	 * Holds all loaded resources across album switches; validate replaces entries here in place by
	 * source URI.
	 */
	private var resources: MutableList<MediaResource> = mutableListOf()
	/**
	 * Entries that were retained before the latest load but whose URI is absent from the newly
	 * loaded media.
	 */
	var otherResources: List<MediaResource> = mutableListOf()
		private set
	/**
	 * Together with lastRequest, lets a repeated load of the same media for the same album skip
	 * republishing and revalidation.
	 */
	private var loadedMedia: List<MediaResource>? = null
	/**
	 * Caps how many unvalidated items one preload pass validates.
	 */
	var maxResources: Int = 16
	private var validationJob: Job? = null
	private var pendingJob: Job? = null
	private var lastRequest: Album? = null


	/**
	 * Trim and template modes load folder or album lists. SINGLE_SELECTION maps the provider's
	 * items of the matching kind into resources with zero size, an empty MIME type and no
	 * validation result. Every other combination loads media by the type's media types.
	 */
	fun loadMediaFromGallery(album: Album, type: GalleryMediaType, mode: OpenGalleryMode) {
		// Cancelling first keeps a slower earlier load from publishing over a newer one.
		pendingJob?.cancel()
		pendingJob = viewModelScope.launch {
			// switch to the gallery dispatcher in case we're on a UI thread
			val media = withContext(galleryDispatcher) {
				when (type) {
					GalleryMediaType.VIDEO -> {
						when (mode) {
							OpenGalleryMode.SINGLE_TRIM, OpenGalleryMode.MULTI_TRIM,
							OpenGalleryMode.MULTIPLE_TEMPLATES -> {
								galleryMediaLoader.getFolders()
							}

							OpenGalleryMode.SINGLE_SELECTION -> {
								simpleMediaDataProvider.getItems().filterIsInstance<VideoMediaItem>()
									.map {
										// Width and height of 0 mean getVideoSize has no fallback
										// when metadata reports 0, and getPreviewMediaSize falls
										// back to 0x0.
										VideoGalleryResource(
											durationMs = it.duration,
											speed = 1f,
											sourceUri = it.sourceUri,
											album = it.albumName,
											height = 0,
											width = 0,
											mimeType = "",
											validationResult = null,
											pipApplied = false,
											containsAudio = true
										)
									}

							}

							else -> galleryMediaLoader.loadMedia(type.mediaTypes)
						}
					}

					GalleryMediaType.IMAGE -> {
						when (mode) {
							OpenGalleryMode.SINGLE_TRIM, OpenGalleryMode.MULTI_TRIM,
							OpenGalleryMode.MULTIPLE_TEMPLATES -> {
								galleryMediaLoader.getAlbums()
							}

							OpenGalleryMode.SINGLE_SELECTION -> {
								simpleMediaDataProvider.getItems().filterIsInstance<PictureMediaItem>()
									.map {
										ImageGalleryResource(
											sourceUri = it.sourceUri,
											album = it.albumName,
											height = 0,
											width = 0,
											mimeType = "",
											validationResult = null
										)
									}
							}

							else -> galleryMediaLoader.loadMedia(type.mediaTypes)
						}
					}

					else -> galleryMediaLoader.loadMedia(type.mediaTypes)
				}
			}

			// back on the launching (UI) dispatcher after I/O
			if (media == loadedMedia && lastRequest == album) {
				// Returning here also leaves lastRequest and validation untouched.
				return@launch
			}
			loadedMedia = media
			// Computed from resources before the merge below, so it reflects the previous state.
			otherResources = resources.filter {
				!media.map { item -> item.sourceUri }.contains(it.sourceUri)
			}
			val mediaSet = media.toSet()
			val resourcesSet = resources.toSet()
			// The unions reduce to retained plus loaded resources, minus otherResources. For
			// example, with equal entries, retained {a, b} and loaded {b, c} give otherResources
			// [a] and resources {b, c}.
			resources = ((mediaSet - resourcesSet union resourcesSet union mediaSet) - otherResources).toMutableList()
			val list = mutableListOf<MediaResource>()
				.also { list ->
					if (album.isParent) {
						list.addAll(resources)
					} else {
						list.addAll(resources.filter { it.album == album.title })
					}
				}
			if (list.isEmpty()) {
				mutableResult.value = GalleryResult.Empty
			} else {
				// isAlbumChanged is true when this album differs from the previously published
				// request, because lastRequest is only updated afterwards.
				mutableResult.value = GalleryResult.Content(
					lastRequest != album,
					list
				)
			}
			// With no range, this starts a preload pass over the first maxResources unvalidated
			// items.
			validateResources()
			lastRequest = album
		}
	}

	/**
	 * Returns an empty list when the result is Empty or nothing has been published yet.
	 */
	fun getContentItems(): List<MediaResource> {
		return (mutableResult.value as? GalleryResult.Content)?.picturesList ?: listOf()
	}

	/**
	 * Decodes only the bounds, so no pixels are loaded. Returns null when the file cannot be
	 * opened or the bounds read as -1.
	 */
	fun getImageSize(resource: ImageGalleryResource): Size? {

		openFileDescriptor(resource.sourceUri)?.use { pfd ->
			val options = BitmapFactory.Options().apply {
				inJustDecodeBounds = true
			}
			BitmapFactory.decodeFileDescriptor(
				pfd.fileDescriptor,
				null,
				options
			)
			if (options.outHeight == -1 || options.outWidth == -1) {
				return null
			}
			// A second descriptor is opened for EXIF. If that open fails, rotation is null and no
			// swap happens; for example, 4000x3000 at rotation 90 yields 3000x4000.
			val rotation = openFileDescriptor(resource.sourceUri)
				?.use {
					val exif = ExifInterface(it.fileDescriptor)
					exif.rotationDegrees
				}
			// If the image has been rotated, swap the width and height values
			val size = if (rotation == 90 || rotation == 270) {
				Size(options.outHeight, options.outWidth)
			} else {
				Size(options.outWidth, options.outHeight)
			}
			return size
		}
		return null
	}

	fun getVideoSize(resource: VideoGalleryResource): Size? {
		val retriever = MediaMetadataRetriever()
		// If setDataSource or the reader constructor throws, the retriever is released here and
		// the method returns null.
		val reader = kotlin.runCatching {
			retriever.apply {
				setDataSource(context, resource.sourceUri)
			}.let {
				VideoMetadataReader(it)
			}
		}.onFailure { runCatching { retriever.release() } }.getOrNull()
		reader?.use {
			val rotation = it.getRotation()
			var width = it.getWidth()
			var height = it.getHeight()
			// A dimension of 0 from metadata falls back to the value stored on the resource.
			if (width == 0) width = resource.width
			if (height == 0) height = resource.height
			return if (rotation == 90 || rotation == 270) {
				Size(height, width)
			} else {
				Size(width, height)
			}
		}
		return null
	}

	/**
	 * With a range, it validates only the unvalidated items in that range, and only when the list
	 * covers indices.last. For example, a range of 0..11 over 10 items falls back to the preload
	 * path.
	 */
	fun validateResources(indices: IntRange? = null) {
		validationJob?.cancel()
		validationJob = viewModelScope.launch(Dispatchers.Default) {
			val content = getContentItems()
			val resourcesForValidation = if (indices != null) {
				if (content.size > indices.last) {
					//this is like to represent a grid on screen, we need to validate only that ones
					content.slice(indices).filter { it.validationResult == null }
				} else {
					//and those ones for pre loading, only maxResources count needs to be validated
					content.asSequence().filter { it.validationResult == null }.take(maxResources).toList()
				}
			} else {
				//and those ones for pre loading, only maxResources count needs to be validated
				content.asSequence().filter { it.validationResult == null }.take(maxResources).toList()
			}
			if (resourcesForValidation.isNotEmpty()) {
				// The outer job completes only after this child finishes, so the completion
				// handler below fires after the batch is validated.
				launch {
					validate(resourcesForValidation)
				}
			}
		}
		if (indices != null) {
			// once the visible range is done, continue with the pre loading ones
			validationJob?.invokeOnCompletion {
				// A cancelled job passes a non-null cause, so only a normally finished range pass
				// chains into a preload pass.
				if (it == null) validateResources()
			}
		}
	}

	/**
	 * Runs on the caller's dispatcher; validateResources calls it on Default. Each item is rebuilt
	 * with its validator result, and any other resource subtype throws.
	 */
	suspend fun validate(list: List<MediaResource>) {
		for (resource in list) {
			val res = when (resource) {
				is VideoGalleryResource -> VideoGalleryResource(
					durationMs = resource.durationMs,
					sourceUri = resource.sourceUri,
					album = resource.album,
					speed = resource.speed,
					height = resource.height,
					width = resource.width,
					mimeType = resource.mimeType,
					playFromMs = resource.playFromMs,
					playToMs = resource.playToMs,
					rotation = resource.rotation,
					validationResult = videoValidator.validate(resource.sourceUri),
					type = resource.type,
					pipApplied = resource.pipApplied,
					imageSourceUri = resource.imageSourceUri,
					additionalAudioSourceUri = resource.additionalAudioSourceUri,
					additionalAudioSourceVolume = resource.additionalAudioSourceVolume,
					containsAudio = resource.containsAudio
				)

				is ImageGalleryResource -> ImageGalleryResource(
					sourceUri = resource.sourceUri,
					album = resource.album,
					height = resource.height,
					width = resource.width,
					mimeType = resource.mimeType,
					validationResult = imageValidator.validate(resource.sourceUri)
				)

				else -> error("unknown gallery resource type")
			}
			val indexOfFirst = resources.indexOfFirst {
				it.sourceUri == res.sourceUri
			}
			// Only the first URI match is replaced. If there is no match, resources is left
			// unchanged, but the published list is still updated.
			if (indexOfFirst >= 0) {
				resources[indexOfFirst] = res
			}
			// LiveData.value must be set on the main thread. Each publish reads the current
			// content, so updates from earlier items in this batch are kept.
			withContext(Dispatchers.Main) {
				val copyList = with(
					getContentItems().map {
						if (it.sourceUri == res.sourceUri) res else it
					}
				) {
					GalleryResult.Content(false, this)
				}
				mutableResult.value = copyList
			}
		}
	}

	/**
	 * The size the preview opens at: the decoded size of the file, else the size stored on the resource.
	 */
	fun getPreviewMediaSize(resource: MediaResource): Size {
		val size = when (resource) {
			is ImageGalleryResource -> getImageSize(resource)
			is VideoGalleryResource -> getVideoSize(resource)
			else -> null
		}
		return size ?: Size(resource.width, resource.height)
	}

	/**
	 * Opens the file behind [uri] for reading; null when it cannot be opened.
	 */
	private fun openFileDescriptor(uri: android.net.Uri): ParcelFileDescriptor? =
		runCatching { context.contentResolver.openFileDescriptor(uri, "r") }.getOrNull()

	/**
	 * Content carries the filtered list; Empty is published when the current album's filtered list
	 * is empty.
	 */
	sealed class GalleryResult {

		// isAlbumChanged is false for validation updates and true only on the first publish after
		// an album switch.
		data class Content(val isAlbumChanged: Boolean, val picturesList: List<MediaResource>) : GalleryResult()

		object Empty : GalleryResult()
	}
}
