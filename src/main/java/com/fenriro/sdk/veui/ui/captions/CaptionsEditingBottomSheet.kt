/*
 * A non-draggable bottom sheet lists the merged caption items and lets the user pick one to edit
 * and play only its span. All of its state lives in an ObjectEffectEditorViewModel shared with the
 * host activity. Picking a row pauses playback, disables the captions scroller, stores the caption
 * as selected and seeks to its start. A row's play button then replays or toggles playback within
 * that caption's range. onDestroyView clears the selection and re-enables the scroller, undoing
 * what row selection set.
 */
package com.fenriro.sdk.veui.ui.captions

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.veui.ui.captions.adapters.CaptionsEditingAdapter
import com.fenriro.sdk.veui.ui.`object`.ObjectEffectEditorViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrevel.R
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.AppLogHolder
import unnamed.CaptionsEditingBottomSheetBinding

internal class CaptionsEditingBottomSheet : BottomSheetDialogFragment(R.layout.captions_editing_bottom_sheet) {

    /**
     * Cleared on the first caption list emission, so later list updates never scroll the list
     * again.
     */
    private var initialScrollPending = true

    private val binding by viewBinding(CaptionsEditingBottomSheetBinding::bind)

    private val viewModel by sharedViewModel<ObjectEffectEditorViewModel>()

    private val captionsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CaptionsEditingAdapter(
            selectCaptionItem = {
                val index = it.id
                viewModel.apply {
                    val message = "Seek to editing caption = $index"
                    Log.d("CaptionsProcessor", message)
                    // Also forward to the app-wide logger when one is installed
                    AppLogHolder.logger?.debug("CaptionsProcessor", message)
                    // The scroller stays disabled for as long as this view exists; only
                    // onDestroyView turns it back on.
                    setCaptionsScrollerEnabled(false)
                    selectedCaption = index
                    playCaptions(play = false)
                    seekToCaption(index.startTimeMs.toInt())
                    selectCaption(index)
                }
            },
            onPlayCaptionClicked = {
                with(viewModel) {

                    // A null position becomes -1, which lies before any caption starting at zero
                    // or later, so the else branch seeks to the caption's start and plays.
                    val currentPosition = (playbackPosition.value ?: -1).toLong()

                    val caption = selectedCaption
                    // With no caption selected, the click does nothing.
                    if (caption != null) {
                        val start = caption.startTimeMs
                        val end = caption.endTimeMs
                        // `until` excludes endTimeMs: for a caption spanning 1000 to 3000,
                        // position 2999 toggles playback while 3000 restarts from 1000.
                        if (currentPosition in start until end) {
                            // A null isPlaying compares as not false, so an unknown state pauses
                            // rather than plays.
                            playCaptions(isPlaying.value == false)
                        } else {
                            seekToCaption(start.toInt())
                            playCaptions(true)
                        }
                    }
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the dim flag, the video behind the sheet stays fully visible while captions are
        // edited.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        dialog?.let { dialog ->
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).apply {
                val topMargin =
                    resources.getDimension(R.dimen.captions_editing_bottom_sheet_top_margin).toInt()
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                // For example, a 2000 px screen with a 200 px margin gives 1800 px; collapsed and
                // not draggable, the sheet stays fixed at that height.
                peekHeight = screenHeight - topMargin

                state = BottomSheetBehavior.STATE_COLLAPSED
                isDraggable = false
            }
        }

        // The root gets the same height as the peek height, so the content fills the sheet
        // exactly.
        binding.root.updateLayoutParams {
            val topMargin = resources.getDimension(R.dimen.captions_editing_bottom_sheet_top_margin).toInt()
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            height = screenHeight - topMargin
        }

        with(binding) {
            captionsRecycler.adapter = captionsAdapter

            playPauseBtn.setOnClickListener {
                viewModel.playCaptions(viewModel.isPlaying.value == false)
            }

            doneBtn.setOnClickListener {
                dismiss()
            }

        }

        viewModel.mergedCaptionItems.observe(viewLifecycleOwner) { items ->
            captionsAdapter.submitList(items)

            // Only the first emission scrolls to the current playable segment; if that value is
            // null, nothing scrolls.
            if (initialScrollPending) {
                initialScrollPending = false
                viewModel.playableSegment.value?.let {
                    binding.captionsRecycler.scrollToPosition(it.index)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.apply {
            Log.d("CaptionsProcessor", "Clear editing caption")
            AppLogHolder.logger?.debug("CaptionsProcessor", "Clear editing caption")
            // Runs whether or not a row was ever picked, so it is safe to repeat after a
            // selection.
            selectedCaption = null
            setCaptionsScrollerEnabled(true)
        }
    }

    companion object
}
