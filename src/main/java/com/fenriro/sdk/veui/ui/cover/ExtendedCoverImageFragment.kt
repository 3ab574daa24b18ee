/*
 * Lets the user pick a cover image for a video, either by scrubbing a thumbnail strip over a
 * player surface or by choosing a photo from the gallery. State lives in a CoverImageViewModel
 * shared through the activity: the fragment writes savedImageUri, playbackPositionMs and
 * coverImageState, and renders thumbnails, frame metadata and error messages coming back from it.
 * Tapping Done publishes a VideoImportResult and then observes coverImageState, so a Loading
 * result disables Done and shows a wait dialog. The player is attached to the surface on resume
 * and toggle, and released on apply, when a toggle opens, and when the view is destroyed.
 */
package com.fenriro.sdk.veui.ui.cover

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.fenriro.sdk.common.ui.ext.load
import com.fenriro.sdk.common.ui.ext.setOnClickWithData
import com.fenriro.sdk.core.domain.GestureHandler
import app.media.effects.ImageLoader
import app.ui.ext.ConsumableEvent
import app.ui.ext.ToggleListener
import com.fenriro.sdk.core.ext.nonNullLiveData
import com.fenriro.sdk.core.ext.util.hasAllPermissions
import com.fenriro.sdk.core.ext.util.mediaPermissions
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.core.ui.widget.WaitDialogView
import com.fenriro.sdk.veui.data.CoverActionCallback
import app.editor.drafts.VideoImportResult
import app.effects.ui.EffectsPanelListener
import com.fenriro.sdk.veui.ui.widget.ThumbnailPickerView
import com.selrevel.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

internal class ExtendedCoverImageFragment : SdkBaseFragment(),
    EffectsPanelListener, ToggleListener {

    private val layoutId = R.layout.fragment_extended_cover_image

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so other fragments in that
     * activity see the same cover state.
     */
    private val viewModel by sharedViewModel<CoverImageViewModel>()

    /**
     * This fragment is passed as the injection parameter when the loader is created.
     */
    private val imageLoader by inject<ImageLoader> { parametersOf(this) }

    /**
     * Set in onAttach; stays null when neither the parent fragment nor the host context implements
     * CoverActionCallback, and then cancel and the no-permission gallery path do nothing.
     */
    private var callback: CoverActionCallback? = null

    /**
     * The Activity Result API requires registration while the fragment is being constructed;
     * GetContent returns the picked Uri, or null when the picker is dismissed.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        ::onGalleryPhotoChosen
    )

    /**
     * A single lazily built instance is needed so removeObserver in the back handler detaches
     * exactly the observer that the Done button registered. Loading disables Done and shows the
     * wait dialog, and any other result reverses both.
     */
    private val coverImageObserver by lazy(LazyThreadSafetyMode.NONE) {
        Observer<ConsumableEvent<VideoImportResult>> { event ->
            updateLoadingState(this@ExtendedCoverImageFragment, event.content == VideoImportResult.Loading)
        }
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A Cancelled state makes back stay on this screen: it posts Loading, which an already
            // registered observer shows as the wait dialog before being detached.
            val cancelImport = viewModel.coverImageState.value?.content == VideoImportResult.Cancelled
            if (cancelImport) {
                viewModel.coverImageState.value =
                    ConsumableEvent(VideoImportResult.Loading)
                // Stop listening for the result of the interrupted import
                viewModel.coverImageState.removeObserver(coverImageObserver)
            } else {
                viewModel.run {
                    // Without a ready player the chosen image is cleared, and the scrub position
                    // returns to 0 whenever the screen is left.
                    if (!isPlayerReady) {
                        savedImageUri.value = Uri.EMPTY
                    }
                    playbackPositionMs = 0L
                }
            }

            if (!cancelImport) {
                // Disabling first keeps the re-dispatched back press from reaching this callback
                // again, so the next handler or the activity default runs.
                isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    private val thumbnailCallback = object : ThumbnailPickerView.ActionCallback {
        override fun onPositionChanged(positionMs: Long) {
            viewModel.run {
                playbackPositionMs = positionMs
                // The Long is narrowed to Int for seekTo, so positions above 2,147,483,647 ms
                // would wrap.
                player?.seekTo(positionMs.toInt())
            }
        }

        override fun onVisibleCountChanged(count: Int) {
            viewModel.updateVisibleThumbsCount(count)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionHandler: GestureHandler = viewModel.actionHandler

        requireView().findViewById<TextView>(R.id.extendedCoverImageDoneButton)
            .setOnClickWithData(actionHandler) {
                // Done is disabled at once against repeated taps; onClose, onToggle or a
                // non-Loading result enable it again.
                requireView().findViewById<TextView>(R.id.extendedCoverImageDoneButton).isEnabled =
                    false
                viewModel.run {
                    // Null counts as no selection. A gallery Uri yields Success, no Uri with a
                    // player yields Cancelled and resumes playback, and no Uri without a player
                    // yields Failure.
                    val imageUri = savedImageUri.value ?: Uri.EMPTY
                    if (imageUri != Uri.EMPTY) {
                        coverImageState.value =
                            ConsumableEvent(VideoImportResult.Success(imageUri))
                        savedImageUri.value = imageUri
                    } else {
                        if (player != null) {
                            coverImageState.value =
                                ConsumableEvent(VideoImportResult.Cancelled)
                            player?.play()
                        } else {
                            coverImageState.value =
                                ConsumableEvent(VideoImportResult.Failure)
                        }
                    }
                }

                // Registered after the value is set; LiveData delivers the latest value to a new
                // observer, and re-adding the same observer for the same owner is accepted.
                viewModel.coverImageState.observe(
                    viewLifecycleOwner,
                    coverImageObserver
                )
            }

        requireView().findViewById<TextView>(R.id.extendedCoverImageCancelButton)
            .setOnClickWithData(actionHandler) {
                callback?.onCancelCover()
            }

        requireView().findViewById<View>(R.id.extendedCoverImageChooseGalleryButton).isVisible =
            viewModel.editorConfig.isGalleryRequiredForCameraMode

        requireView().findViewById<View>(R.id.extendedCoverImageChooseGalleryButton)
            .setOnClickWithData(actionHandler) {
                // With media permissions granted the system picker opens for any image type;
                // otherwise the action is handed to the callback.
                if (requireActivity().hasAllPermissions(mediaPermissions)) {
                    galleryLauncher.launch("image/*")
                } else {
                    callback?.onAction()
                }
            }

        requireView().findViewById<View>(R.id.extendedCoverImageDeleteCoverButton)
            .setOnClickWithData(actionHandler) {
                // Clearing the Uri makes the savedImageUri observer below hide the delete controls
                // and re-enable the thumbnail picker.
                viewModel.savedImageUri.value = Uri.EMPTY
                viewModel.isPlayerReady = false
            }

        requireView().findViewById<ThumbnailPickerView>(R.id.extendedCoverImageThumbnailPicker)
            .setActionCallback(thumbnailCallback)

        // Uri.EMPTY means no gallery cover, so the delete controls show only for a real selection
        // and the picker is locked while one is chosen.
        viewModel.savedImageUri.nonNullLiveData().observeWith(viewLifecycleOwner) { imageUri ->
            val coverImageSelected = imageUri != Uri.EMPTY

            requireView().findViewById<TextView>(R.id.extendedCoverImageDeleteCoverButton)
                .isVisible = coverImageSelected
            requireView().findViewById<View>(R.id.extendedCoverImageDeleteCoverBackground)
                .isVisible = coverImageSelected

            imageLoader.load(
                view = requireView().findViewById<ImageView>(R.id.extendedCoverImageExternalPhoto),
                data = imageUri,
                addCropTransformation = true
            )

            requireView().findViewById<ThumbnailPickerView>(R.id.extendedCoverImageThumbnailPicker).isEnabled =
                !coverImageSelected
        }

        viewModel.thumbnailFrames.nonNullLiveData().observeWith(viewLifecycleOwner) {
            requireView().findViewById<ThumbnailPickerView>(R.id.extendedCoverImageThumbnailPicker)
                .setThumbsMeta(it)
        }

        // Collection runs only while the view is at least STARTED, and collectLatest drops work on
        // an older thumbnail list when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.thumbnailsFlow
                .filterNotNull()
                .collectLatest {
                    requireView().findViewById<ThumbnailPickerView>(R.id.extendedCoverImageThumbnailPicker)
                        .setThumbs(it)
                }
        }

        viewModel.errorMessage.nonNullLiveData().observe(
            viewLifecycleOwner,
            Observer { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        )
    }

    override val layoutResId: Int
        get() = layoutId


    override fun getInsetViews(): Sequence<View> {
        // Only the root ConstraintLayout receives window insets.
        return sequenceOf(requireView().findViewById<ConstraintLayout>(R.id.extendedCoverImageParentView))
    }

    override fun onClose() {
        requireView().findViewById<TextView>(R.id.extendedCoverImageDoneButton).isEnabled =
            true
    }

    override fun onApply() {
        // The surface is hidden before the player releases its holder, and Done stays disabled
        // until a close or toggle.
        requireView().findViewById<SurfaceView>(R.id.extendedCoverImageSurfaceView)
            .isVisible = false
        viewModel.releasePlayer(requireView().findViewById<SurfaceView>(R.id.extendedCoverImageSurfaceView).holder)

        requireView().findViewById<TextView>(R.id.extendedCoverImageDoneButton).isEnabled = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked before the host context, so a nested host wins over the
        // activity.
        callback = when {
            parentFragment is CoverActionCallback -> parentFragment as CoverActionCallback
            this.context is CoverActionCallback -> this.context as CoverActionCallback
            else -> {
                val tag: String = javaClass.simpleName

                if (this.context == null) {
                    Log.wtf(tag, "Fragment not attached to host")
                } else {
                    Log.wtf(
                        tag,
                        "Can not get ${CoverActionCallback::class.java.simpleName} callback"
                    )
                }

                null
            }
        }

        // Bound to this fragment's lifecycle, so the handler is active only while it is started
        // and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        // The player is re-attached on every resume, matching the releases in onApply and
        // onDestroyView.
        viewModel.attachPlayer(requireView().findViewById<SurfaceView>(R.id.extendedCoverImageSurfaceView).holder)

        requireView().findViewById<SurfaceView>(R.id.extendedCoverImageSurfaceView)
            .isVisible = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.releasePlayer(requireView().findViewById<SurfaceView>(R.id.extendedCoverImageSurfaceView).holder)
    }

    /**
     * Resets the screen: Done is re-enabled, the picker unlocks without a ready player, the player
     * is re-attached (released first when opening), and the Uri and scrub position are cleared as
     * in the back handler.
     */
    override fun onToggle(isOpen: Boolean) {
        // Re-run the picker's size handling so it lays out its thumbnails again
        requireView().findViewById<ThumbnailPickerView>(R.id.extendedCoverImageThumbnailPicker).run {
            // Passing the current size as both new and old size repeats the picker's layout
            // without a real resize.
            onSizeChanged(width, height, width, height)
        }
        requireView().findViewById<TextView>(R.id.extendedCoverImageDoneButton).isEnabled = true

        if (!viewModel.isPlayerReady) {
            requireView().findViewById<ThumbnailPickerView>(R.id.extendedCoverImageThumbnailPicker).isEnabled =
                true
        }

        if (isOpen) {
            viewModel.releasePlayer(requireView().findViewById<SurfaceView>(R.id.extendedCoverImageSurfaceView).holder)
        }

        viewModel.attachPlayer(requireView().findViewById<SurfaceView>(R.id.extendedCoverImageSurfaceView).holder)

        viewModel.run {
            if (!isPlayerReady) {
                savedImageUri.value = Uri.EMPTY
            }
            playbackPositionMs = 0L
        }

        requireView().findViewById<SurfaceView>(R.id.extendedCoverImageSurfaceView)
            .isVisible = true
    }

    override fun onToggled(isOpen: Boolean) {
        // Once the panel has fully opened, the gallery picker is launched directly.
        if (isOpen) {
            galleryLauncher.launch("image/*")
        }
    }

    private fun onGalleryPhotoChosen(uri: Uri?) {
        // A dismissed picker returns null, which leaves the current selection untouched.
        uri?.let { viewModel.savedImageUri.value = it }
    }

    companion object {

        /**
         * The fragment is passed in explicitly because companion functions have no instance; true
         * means loading, so Done is disabled and the wait dialog shown.
         */
        private fun updateLoadingState(fragment: ExtendedCoverImageFragment, state: Boolean) {
            with(fragment) {
                requireView().findViewById<TextView>(R.id.extendedCoverImageDoneButton).isEnabled =
                    !state
                requireView().findViewById<WaitDialogView>(R.id.extendedCoverImageWaitDialog)
                    .isVisible = state
            }
        }
    }
}
