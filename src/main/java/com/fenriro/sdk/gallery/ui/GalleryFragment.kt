/*
 * Shows a grid of gallery media, lets the user select items or open a full preview, and reports to
 * a GallerySelectionListener taken from the parent fragment or, failing that, the host context.
 * onViewCreated builds the grid and its adapter, sizes the view model's page and observes
 * galleryResult to switch between the empty state and the content list. It also registers for
 * preview results under a key derived from the media type. Every tap passes through
 * handleMediaValidation, so only valid resources get selected or previewed. The listener drives
 * this fragment back through GalleryViewCallbacks once setCallbacks runs in onResume, and the link
 * is dropped on detach.
 */
package com.fenriro.sdk.gallery.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriro.sdk.camera.ui.ext.getGridColumns
import app.gallery.model.Album
import app.gallery.model.MediaResource
import app.gallery.model.VideoGalleryResource
import app.gallery.ui.ClickAnimationRunnable
import app.gallery.ui.GalleryScrollListener
import app.gallery.ui.GallerySelectionListener
import app.gallery.ui.GalleryViewCallbacks
import app.gallery.ui.PreviewResultListener
import app.gallery.ui.ScrollToTopRunnable
import app.gallery.ui.SelectedGalleryResource
import app.media.effects.ImageLoader
import app.media.util.DurationFormatter
import app.ui.anim.showTopToast
import app.ui.ext.nonNull
import app.ui.ext.addFragment
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.gallery.ui.GalleryViewModel.GalleryResult
import com.fenriro.sdk.gallery.ui.preview.PreviewArgs
import com.fenriro.sdk.gallery.ui.preview.PreviewFragment
import com.selrevel.R
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

@Suppress("TooManyFunctions")
internal class GalleryFragment : SdkBaseFragment(), GalleryViewCallbacks {

	val viewModel: GalleryViewModel by viewModel()

	private val imageLoader: ImageLoader by inject { parametersOf(this) }

	private val durationFormatter: DurationFormatter by inject(named(GALLERY_DURATION_FORMATTER))

	/**
	 * Read once from the arguments that newInstance sets, and throws IllegalArgumentException if
	 * they are absent.
	 */
	private val galleryArgs: GalleryArgs by lazy(LazyThreadSafetyMode.NONE) {
		requireArguments().getParcelable<GalleryArgs>(GALLERY_ARGS)
			?: throw IllegalArgumentException("'parcelable' data must be set!")
	}

	private val galleryMediaType: GalleryMediaType by lazy(LazyThreadSafetyMode.NONE) {
		galleryArgs.galleryMediaType
	}

	private val scrollListener by lazy(LazyThreadSafetyMode.NONE) {
		GalleryScrollListener(this)
	}

	/**
	 * These view getters look the view up on each access through requireView, so they throw before
	 * onViewCreated or after onDestroyView.
	 */
	private val galleryRecyclerView: RecyclerView
		get() = requireView().findViewById(R.id.galleryRecyclerView)

	private val galleryEmptyView: View
		get() = requireView().findViewById(R.id.galleryEmptyView)

	private val galleryEmptyTitleView: TextView
		get() = requireView().findViewById(R.id.galleryEmptyTitleView)

	private val galleryEmptyDescriptionView: TextView
		get() = requireView().findViewById(R.id.galleryEmptyDescriptionView)

	/**
	 * Cast of the adapter set in onViewCreated; after onDestroyView clears it, this cast fails.
	 */
	private val galleryAdapter: GalleryAdapter
		get() = galleryRecyclerView.getAdapter() as GalleryAdapter

	/**
	 * For VIDEO this gives "PREVIEW_REQUEST_VIDEO"; the same key goes into PreviewArgs and the
	 * result listener, so each media type's gallery gets only its own preview results.
	 */
	private val previewRequestKey: String
		get() = "PREVIEW_REQUEST_${galleryArgs.galleryMediaType}"

	var callback: GallerySelectionListener? = null
		private set

	override val layoutResId: Int
		get() = R.layout.fragment_gallery

	override val insetViews: Sequence<View>
		get() = sequenceOf()

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// A listening parent fragment wins over a listening host context; with neither, callback
		// stays null and every callback?. call below does nothing.
		callback = when {
			parentFragment is GallerySelectionListener -> parentFragment as GallerySelectionListener
			getContext() is GallerySelectionListener -> getContext() as GallerySelectionListener
			else -> {
				Log.wtf(
					javaClass.simpleName,
					if (getContext() == null) "Fragment not attached to host" else "Can not get ${GallerySelectionListener::class.java.simpleName} callback"
				)
				null
			}
		}
	}

	override fun onDetach() {
		super.onDetach()
		callback = null
	}

	override fun onResume() {
		super.onResume()
		// Registered on every resume so the listener always points at this live instance.
		callback?.setCallbacks(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Column count comes from a theme attribute and also sizes the view model's page below.
		val columns = requireActivity()
			.getGridColumns(R.attr.galleryColumnsNumber)

		galleryRecyclerView.apply {
			layoutManager = GridLayoutManager(context, columns)

			// The first lambda handles a plain item click by toggling selection; the trailing one,
			// given the tile view, opens the preview.
			adapter = GalleryAdapter(imageLoader, durationFormatter, { item ->
				handleMediaValidation(item) {
					callback?.apply {
						toggleSelection(it)
					}
				}
			}) { v, item ->
				when (viewModel.previewHandler.isPreviewOpen) {
					true -> Unit
					false -> {
						handleMediaValidation(item) { gResource ->
							viewModel.previewHandler.isPreviewOpen = true

							// Shrinks the tile to 95% over 150 ms, then hands
							// ClickAnimationRunnable a haptic action, the tile and the code that
							// opens the preview.
							v.animate()
								.setDuration(ANIM_DEFAULT_DURATION)
								.scaleX(0.95f).scaleY(0.95f)
								.withEndAction(ClickAnimationRunnable(
										{ viewModel.vibrationManager.seekTo(VIBRATION_HAPTIC_TAP) },
										v,
										{
											// Screen coordinates of the tile's top-left corner,
											// which become the first two values of thumbPos.
											val location = IntArray(2).apply {
												v.getLocationOnScreen(this)
											}
											val startPointX = location[0]
											val startPointY = location[1]

											val isSelected = callback
												?.isSelected(gResource)
												?: false

											val previewArgs = PreviewArgs(previewRequestKey,
												isSelected = isSelected,
												uri = item.sourceUri,
												mediaSize = viewModel.getPreviewMediaSize(item),
												isVideo = item is VideoGalleryResource,
												thumbPos = Rect(startPointX,
													startPointY,
													v.width,
													v.height))

											PreviewFragment.newInstance(previewArgs)
												.also {
													// Added over the gallery, which stays beneath the blurred backdrop and gets the result.
													requireActivity().supportFragmentManager.addFragment(it,
														"PreviewFragment", R.id.videoCreationFragmentContainer, addToBackStack = true)
												}
										}))
						}
					}
				}
			}

			addOnScrollListener(scrollListener)
		}

		// Page size of two screens' worth of rows, for example 4 columns gives 4 * 4 * 2 = 32
		// resources.
		viewModel.maxResources = columns * columns * 2

		viewModel.galleryResult.nonNull().observeWith(viewLifecycleOwner) { galleryResult ->
			when (galleryResult) {
				is GalleryResult.Empty -> {
					galleryRecyclerView.visibility = View.GONE
					galleryEmptyView.visibility = View.VISIBLE

					// Mixed or other media types fall back to the generic empty message.
					val titleStringRes = when (galleryArgs.galleryMediaType) {
						GalleryMediaType.VIDEO -> R.string.gallery_empty_video_list
						GalleryMediaType.IMAGE -> R.string.gallery_empty_image_list
						else -> R.string.gallery_empty_media_list
					}

					galleryEmptyTitleView.text = getString(titleStringRes)

					galleryEmptyDescriptionView.text = ""
				}
				is GalleryResult.Content -> {
					val (isAlbumChanged, list) = galleryResult

					// Extra resources go to the listener only when there are any, so an empty list
					// never replaces its current one.
					viewModel.otherResources.takeIf { it.isNotEmpty() }?.let {
						callback?.submitList(it)
					}

					// Runs after the diff is committed and gets isAlbumChanged, so it can scroll
					// to the top once an album switch has rendered.
					val commitCallback = ScrollToTopRunnable(isAlbumChanged, this)
					galleryAdapter.submitList(list, commitCallback)

					galleryRecyclerView.visibility = View.VISIBLE
					galleryEmptyView.visibility = View.GONE
				}
			}
		}

		// Uses the activity's fragment manager because PreviewFragment is added there, and is tied
		// to the view lifecycle so results stop after onDestroyView.
		requireActivity().supportFragmentManager.setFragmentResultListener(previewRequestKey, viewLifecycleOwner, PreviewResultListener(this))
	}

	override fun onViewStateRestored(savedInstanceState: Bundle?) {
		super.onViewStateRestored(savedInstanceState)

		// Restores the multi-select mode from the arguments on the adapter and on holders that are
		// already bound.
		galleryAdapter.multiSelectEnabled = galleryArgs.supportsMultiChoice

		with(galleryRecyclerView) {
			val layoutManager = layoutManager as LinearLayoutManager

			// Children outside the first-to-last visible range are still attached, for example
			// while partly scrolled away, and are marked invisible.
			for (i in 0 until childCount) {
				val childView = getChildAt(i)
				if (childView != null) {
					val holder = getChildViewHolder(childView) as? GalleryAdapter.ViewHolder
					if (holder != null) {
						val childPosition = layoutManager.getPosition(childView)
						val isInvisible = childPosition < layoutManager.findFirstVisibleItemPosition() || childPosition > layoutManager.findLastVisibleItemPosition()
						holder.updateMultiSelectState(galleryArgs.supportsMultiChoice, isInvisible)
					}
				}
			}
		}
	}

	// Bottom padding becomes the current top padding plus the given amount.
	override fun setSelectedCount(count: Int) {
		// For example, top padding 16 and count 100 give bottom padding 116.
		galleryRecyclerView.apply {
			setPadding(
				paddingLeft,
				paddingTop,
				paddingRight,
				paddingTop + count
			)
		}
	}

	override fun updateSelection(selectedItems: List<SelectedGalleryResource>) {
		val adapter = galleryAdapter

		// Previously selected items that are no longer selected; both they and the new selection
		// are rebound so their marks update.
		val diffItems = adapter.selectedItems.toList() - selectedItems
		adapter.selectedItems.run {
			clear()
			addAll(selectedItems)
		}

		// Maps each source URI to its adapter position; if a URI repeats, the later position wins,
		// and URIs not in the current list are skipped.
		val indexToSourceUri = adapter.currentList
			.mapIndexed { i, res -> res.sourceUri.toString() to i }
			.toMap()

		(diffItems + selectedItems).forEach { item ->
			indexToSourceUri[item.resource.sourceUri.toString()]
				?.let { index -> adapter.notifyItemChanged(index, 1) }
		}
	}

	/**
	 * Picking an album reloads its media with this gallery's media type and mode.
	 */
	override fun setPreviewItem(selectedAlbum: Album) {
		viewModel.loadMediaFromGallery(selectedAlbum, galleryMediaType, galleryArgs.mode)
	}

	/**
	 * True while a preview is open. With items selected it also clears the listener's list by
	 * submitting null, then returns true; otherwise it returns false.
	 */
	override fun canSelectMore(): Boolean {
		return when {
			viewModel.previewHandler.isPreviewOpen -> true
			galleryAdapter.selectedItems.isNotEmpty() -> {
				callback?.submitList(null)
				true
			}
			else -> false
		}
	}

	override fun onDestroyView() {
		// Detached before super so the RecyclerView holds no listener or adapter once the view is
		// gone.
		galleryRecyclerView.removeOnScrollListener(scrollListener)
		galleryRecyclerView.setAdapter(null)

		super.onDestroyView()
	}

	private fun handleMediaValidation(resource: MediaResource, onValid: (MediaResource) -> Unit) {
		// Valid, broken or unsupported file; a resource not yet validated does nothing.
		when (resource.validationResult) {
			MediaValidationResultType.VALID, MediaValidationResultType.VALID_FILE -> onValid(resource)

			// Without a context the method returns and shows no toast.
			MediaValidationResultType.BROKEN_FILE, MediaValidationResultType.NOT_EXISTING_FILE_OR_BROKEN -> {
				(context ?: return).showTopToast(getString(R.string.err_gallery_broken_file))
			}

			MediaValidationResultType.NOT_SUPPORTED_VIDEO, MediaValidationResultType.UNSUPPORTED_FORMAT -> {
				(context ?: return).showTopToast(getString(R.string.err_gallery_not_supported_file))
			}

			else -> Unit
		}
	}

	companion object {
		private const val GALLERY_ARGS = "GALLERY_ARGS"
		private const val GALLERY_DURATION_FORMATTER = "galleryDurationFormatter"
		private const val ANIM_DEFAULT_DURATION = 150L
		private const val VIBRATION_HAPTIC_TAP = 2L

		/**
		 * Stores the arguments under the key that galleryArgs reads back.
		 */
		fun newInstance(args: GalleryArgs): GalleryFragment {
			return GalleryFragment().apply {
				arguments = bundleOf(GALLERY_ARGS to args)
			}
		}
	}
}
