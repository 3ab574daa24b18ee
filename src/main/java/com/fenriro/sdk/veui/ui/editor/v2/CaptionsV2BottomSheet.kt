/*
 * Shows a full-height bottom sheet that lists captions for editing, driven by a CaptionsViewModel
 * that Koin shares with the host activity. Selecting a caption hides the caption overlay, pauses,
 * seeks to the caption start and marks it as the editing caption, and the play button then plays
 * within that caption. onDestroyView undoes this by clearing the editing caption and showing the
 * captions again. The list follows captionsMediator, and only its first update scrolls to the
 * playable segment.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.view.updateLayoutParams

import by.kirich1409.viewbindingdelegate.viewBindingFragment

import com.fenriro.sdk.veui.databinding.CaptionsEditingBottomSheetBinding
import com.fenriro.sdk.veui.ui.captions.adapters.CaptionsEditingAdapter
import com.fenriro.sdk.veui.ui.editing.CaptionsViewModel
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import unnamed.AppLogHolder

class CaptionsV2BottomSheet : BottomSheetDialogFragment(R.layout.captions_editing_bottom_sheet) {

    private val binding: CaptionsEditingBottomSheetBinding by viewBindingFragment(
        CaptionsEditingBottomSheetBinding::bind
    )

    private val viewModel: CaptionsViewModel by sharedViewModel()

    /**
     * The adapter is created on first use, on the main thread only, and is held by the fragment,
     * so a recreated view reuses the same adapter.
     */
    private val captionsEditingAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CaptionsEditingAdapter(
            onItemSelected = { selected ->
                val caption = selected.caption
                val message = "Seek to editing caption = $caption"
                Log.d("CaptionsProcessor", message)
                AppLogHolder.logger?.log("CaptionsProcessor", message)
                viewModel.setCaptionsVisible(false)
                viewModel.editingCaption = caption
                viewModel.setPlaying(false)
                viewModel.seekTo(caption.startMs.toInt())
                viewModel.selectCaption(caption)
            },
            onPlayCaption = {
                val position = viewModel.player.positionMs.value
                val caption = viewModel.editingCaption
                if (caption != null) {
                    // Toggle playback inside the caption, otherwise restart from its beginning
                    if (position >= caption.startMs && position < caption.endMs) {
                        // If isPlaying is null, the comparison is false, so this call pauses.
                        viewModel.setPlaying(viewModel.isPlaying.value == false)
                    } else {
                        // For example, a caption from 1000 to 3000 ms with the player at 3000 ms
                        // is outside the half-open range, so playback restarts at 1000 ms.
                        viewModel.seekTo(caption.startMs.toInt())
                        viewModel.setPlaying(true)
                    }
                }
            }
        )
    }

    /**
     * This is a fragment field, so it stays false when the view is recreated, and the scroll
     * happens once per fragment instance.
     */
    private var firstLoad = true

    companion object

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("CaptionsProcessor", "Clear editing caption")
        AppLogHolder.logger?.log("CaptionsProcessor", "Clear editing caption")
        viewModel.editingCaption = null
        viewModel.setCaptionsVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep the content behind the sheet undimmed
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        dialog?.run {
            // The cast fails if the dialog has no design_bottom_sheet view.
            val bottomSheet = findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).apply {
                // The peek height is the screen height minus the top margin, so 2400 px minus 200
                // px gives 2200 px. Collapsed at that height and not hideable, the sheet opens
                // almost full screen and cannot be swiped away.
                peekHeight =
                    Resources.getSystem().displayMetrics.heightPixels - resources.getDimension(R.dimen.captions_editing_bottom_sheet_top_margin)
                        .toInt()
                state = BottomSheetBehavior.STATE_COLLAPSED
                isHideable = false
            }
        }

        // The content root gets the same height, so the layout fills the tall sheet.
        binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            height =
                Resources.getSystem().displayMetrics.heightPixels - resources.getDimension(R.dimen.captions_editing_bottom_sheet_top_margin)
                    .toInt()
        }

        binding.captionsList.adapter = captionsEditingAdapter
        binding.applyButton.setOnClickListener { dismiss() }
        binding.backButton.setOnClickListener { dismiss() }
        viewModel.captionsMediator.observe(viewLifecycleOwner) {
            captionsEditingAdapter.submitList(it)

            // Scroll to the playable segment only on the first update
            if (firstLoad) {
                firstLoad = false
                viewModel.playableSegment.value?.let { segment ->
                    binding.captionsList.scrollToPosition(segment.index)
                }
            }
        }
    }
}
