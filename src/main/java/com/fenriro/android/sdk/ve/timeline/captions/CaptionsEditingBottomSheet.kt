/*
 * Shows a full-height bottom sheet that cannot be dragged and lists captions for editing, using a
 * view model shared with the host activity. Picking an item pauses playback, disables the captions
 * scroller, stores the item as the current caption and seeks to its start. The play callback
 * toggles playback, or restarts from the caption start when the position lies outside it. The list
 * follows captionsMediator and scrolls to the playable segment on the first update. Destroying the
 * view clears the current caption and re-enables the scroller.
 */
package com.fenriro.android.sdk.ve.timeline.captions

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import com.fenriro.android.sdk.ve.timeline.`object`.ObjectEffectEditorViewModel
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import captions.databinding.PanelBinding
import app.timeline.captions.CaptionsApplyClickListener
import app.timeline.captions.CaptionsCancelClickListener
import app.media.editor.timeline.captions.ui.panel.items.CaptionItemsHost

internal class CaptionsEditingBottomSheet : BottomSheetDialogFragment() {

    private var binding: PanelBinding? = null

    val viewModel by sharedViewModel<ObjectEffectEditorViewModel>()

    /**
     * The adapter is built without synchronization on first access through captionsAdapter. Its
     * callbacks read viewModel only when they run.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        CaptionItemsHost(
            onItemSelected = { item ->
                viewModel.apply {
                    val caption = item.captionsData
                    Log.d("CaptionsProcessor", "Seek to editing caption = $caption")
                    setCaptionsScrollerEnabled(false)
                    currentCaption = caption
                    playCaptions(false)
                    seekToCaption(caption.startTime.toInt())
                    selectCaption(item.captionsData)
                }
            },
            onPlayCaption = {
                viewModel.apply {
                    // A missing position becomes -1, which lies outside any caption that starts at
                    // zero or later, so it forces a seek to the caption start and then playback.
                    val position = positionData.value ?: -1
                    val caption = currentCaption ?: return@apply
                    // until excludes endTime. For a caption from 1000 to 3000, position 3000 seeks
                    // back to 1000 and plays, while position 2000 only toggles playback.
                    if (position !in caption.startTime until caption.endTime) {
                        seekToCaption(caption.startTime.toInt())
                        playCaptions(true)
                    } else {
                        // A playingState of false resumes playback; true or null pauses it.
                        playCaptions(playingState.value == false)
                    }
                }
            }
        )
    }

    val captionsAdapter: CaptionItemsHost
        get() = adapterLazy.value

    private val contentHeight: Int
        get() {
            // This uses the whole display height minus the top margin. For example, a 2000 px
            // screen with a 100 px margin gives 1900 px, which serves as both the peek height and
            // the root height.
            val fullScreenHeight = Resources.getSystem().displayMetrics.heightPixels
            val topMargin = resources.getDimension(R.dimen.captions_editing_bottom_sheet_top_margin).toInt()
            return fullScreenHeight - topMargin
        }

    private var isFirstLoad = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PanelBinding.inflate(inflater, container, false)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view; the later binding!! calls assume the view still
        // exists.
        binding = null
        viewModel.apply {
            Log.d("CaptionsProcessor", "Clear editing caption")
            currentCaption = null
            setCaptionsScrollerEnabled(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // Clearing this flag leaves the content behind the sheet undimmed.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val bottomSheet = findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).apply {
                // A peek height equal to the content height, combined with the collapsed state and
                // dragging turned off, holds the sheet at full content height.
                peekHeight = contentHeight
                state = BottomSheetBehavior.STATE_COLLAPSED
                isDraggable = false
            }
        }

        binding!!.apply {
            rootView.updateLayoutParams { height = contentHeight }
            listOptions.adapter = captionsAdapter
            panelIcon.setOnClickListener(CaptionsCancelClickListener(this@CaptionsEditingBottomSheet))
            closeButton.setOnClickListener(CaptionsApplyClickListener(this@CaptionsEditingBottomSheet))
        }

        viewModel.captionsMediator.observe(viewLifecycleOwner, Observer { captions ->
            captionsAdapter.submitList(captions)
            // Scroll to the current segment only on the first list update
            if (isFirstLoad) {
                // isFirstLoad lives on the fragment and not on the view, so a recreated view does
                // not scroll again.
                isFirstLoad = false
                viewModel.playableSegment.value?.run {
                    // Inside run, position is the playable segment's own position property.
                    binding!!.listOptions.scrollToPosition(position)
                }
            }
        })
    }
}
