/*
 * Shows green-screen background videos in a checkable list inside a bottom sheet. It also shows
 * either a gallery-pick view or a permission button, depending on whether gallery permissions are
 * granted, and forwards user actions to a host implementing Callback. The host is looked up once
 * in onAttach, and every later call goes through that nullable reference, so actions are dropped
 * silently when no host was found. onViewCreated wires the clicks and the list, then applies the
 * permission state. onResume recomputes the index window around the checked item each time the
 * dialog resumes.
 */
package com.fenriro.sdk.cameraui.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenriro.sdk.cameraui.databinding.FragmentGreenScreenBinding
import com.fenriro.sdk.cameraui.ui.widget.CheckableGalleryAdapter
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.domain.MediaRepository
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.LazyThreadSafetyMode
import kotlin.math.max
import kotlin.math.min

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

import unnamed.AnalyticsTracker
import unnamed.AppLogHolder
import unnamed.GalleryItem
import unnamed.GalleryThumb
import unnamed.DurationFormatter
import unnamed.PermissionUtils
import unnamed.onCLick

class GreenScreenDialog : BottomSheetDialogFragment(R.layout.fragment_green_screen) {

    /**
     * Implemented by the parent fragment or the hosting context and called only through a nullable
     * reference.
     */
    interface Callback {
        fun onEffectClick(item: GalleryItem)
        fun onScrollRangeChanged(range: IntRange)
        fun onSelectFromGalleryClick()
        fun onPermissionButtonClick()
        fun onPermissionStateUpdated()
    }

    companion object

    /**
     * Bound to the fragment's view, so members that read it need the view to have been created.
     */
    private val binding by viewBinding(FragmentGreenScreenBinding::bind)
    private val clickSettings: AnalyticsTracker by inject()
    /**
     * Built with the activity's base context on first access, so that first access must happen
     * while the fragment is attached.
     */
    private val imageLoader: MediaRepository by inject {
        parametersOf(requireActivity().baseContext)
    }
    private val galleryDurationFormatter: DurationFormatter by inject(named("galleryDurationFormatter"))

    /**
     * Created on first use without synchronization. Clicks go to onEffectClicked, which checks the
     * video before the host sees it.
     */
    private val effectsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CheckableGalleryAdapter(imageLoader, galleryDurationFormatter, ::onEffectClicked)
    }
    private val galleryScrollListener by lazy(LazyThreadSafetyMode.NONE) {
        GalleryScrollListener(this)
    }

    private var callback: Callback? = null
    /**
     * Starts true, and only invalidateCheckedPosition reads it to decide whether to scroll.
     */
    private var shouldScroll = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the context. If neither implements Callback, the logged
        // message says whether the fragment lacked a context, and callback stays null.
        callback = parentFragment as? Callback
            ?: this.context as? Callback
            ?: run {
                if (this.context == null) {
                    val msg = "Fragment not attached to host"
                    Log.e("GreenScreenDialog", msg, null)
                    AppLogHolder.logger?.log("GreenScreenDialog", msg)
                } else {
                    val msg = "Can not get ${Callback::class.java.simpleName} callback"
                    Log.e("GreenScreenDialog", msg, null)
                    AppLogHolder.logger?.log("GreenScreenDialog", msg)
                }
                null
            }
    }

    override fun onResume() {
        super.onResume()
        val msg = "onResume"
        Log.d("GreenScreenDialog", msg)
        AppLogHolder.logger?.log("GreenScreenDialog", msg)
        // Works on the adapter's current list, so the window reflects the items it last received.
        invalidateCheckedPosition(effectsAdapter.currentList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val msg = "onViewCreated"
        Log.d("GreenScreenDialog", msg)
        AppLogHolder.logger?.log("GreenScreenDialog", msg)
        binding.apply {
            greenScreenSelectFromGalleryView.onCLick(clickSettings) {
                callback?.onSelectFromGalleryClick()
            }
            greenScreenPermissionButton.onCLick(clickSettings) {
                callback?.onPermissionButtonClick()
            }
            greenScreenEffectsView.apply {
                adapter = effectsAdapter
                addOnScrollListener(galleryScrollListener)
                // With no item animator, checked-state changes redraw without animation.
                itemAnimator = null
            }
        }
        // Runs after the list is set up, so the buttons match the permission state on first
        // display and the host is told once.
        updatePermissionState()
    }

    private fun onEffectClicked(item: GalleryThumb) {
        // Only broken or unsupported files are stopped, each with its own snackbar anchored to
        // snackbarAnchor. VALID and any other result fall through to the callback.
        when (item.video.validate()) {
            MediaValidationResultType.VALID -> {
                // do nothing
            }
            MediaValidationResultType.NOT_EXISTING_FILE_OR_BROKEN -> {
                PermissionUtils.showSnackbar(
                    this.dialog,
                    binding.snackbarAnchor,
                    getString(R.string.err_green_screen_broken_file)
                )
                return
            }
            MediaValidationResultType.NOT_SUPPORTED_VIDEO -> {
                PermissionUtils.showSnackbar(
                    this.dialog,
                    binding.snackbarAnchor,
                    getString(R.string.err_green_screen_not_supported_file)
                )
                return
            }
            else -> {
            }
        }
        callback?.onEffectClick(item.video)
    }

    /**
     * Shows exactly one of the gallery view and the permission button, then notifies the host. It
     * can be called again after permissions change.
     */
    fun updatePermissionState() {
        val hasPermissions = PermissionUtils.hasPermissions(
            requireContext(),
            PermissionUtils.galleryPermissions
        )
        val msg = "onPermissionChanged, granted = $hasPermissions"
        Log.d("GreenScreenDialog", msg)
        AppLogHolder.logger?.log("GreenScreenDialog", msg)
        binding.apply {
            val hasPermissions = PermissionUtils.hasPermissions(
                requireContext(),
                PermissionUtils.galleryPermissions
            )

            greenScreenSelectFromGalleryView.visibility = when (hasPermissions) {
                true -> VISIBLE
                else -> GONE
            }
            greenScreenPermissionButton.visibility = when (hasPermissions) {
                true -> GONE
                else -> VISIBLE
            }
        }

        callback?.onPermissionStateUpdated()
    }

    /**
     * Uses the first checked item and builds a window of at most eight items on each side, clamped
     * to the list. For example, pos 10 in 30 items gives 2..18.
     */
    fun invalidateCheckedPosition(items: List<GalleryThumb>) {
        val pos = items.indexOfFirst { it.isChecked }
        val range = when (pos) {
            // The first item always gets the fixed range 0..16, whatever the list size.
            0 -> 0..16
            // For the last item only the lower side applies: size 20 and pos 19 give 11..19. An
            // empty list also lands here, because pos is -1 and size-1 is -1, so the range is
            // 0..-1.
            items.size - 1 -> max(0, pos - 8)..pos
            else -> max(0, pos - 8)..min(items.size - 1, pos + 8)
        }
        val msg = "Invalidate position: checked position = $pos, scroll = $shouldScroll, range = $range"
        Log.d("GreenScreenDialog", msg)
        AppLogHolder.logger?.log("GreenScreenDialog", msg)
        // The host gets the range before any scrolling happens.
        callback?.onScrollRangeChanged(range)

        if (shouldScroll) {
            binding.greenScreenEffectsView.scrollToPosition(pos)
        }
    }
}
