/*
 * Shows a bottom sheet with a two-column grid of the interaction types that the editor view model
 * allows. Tapping one posts that type as a one-shot event on the view model and closes the sheet.
 * The view model is shared with the activity, so observers outside this sheet receive the event.
 * Cancelling the sheet asks the editor fragment in the activity's fragment manager to call
 * onViewsReady.
 */
package com.fenriro.sdk.veui.ui.interaction

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.editor.interactions.InteractionTypeAdapter
import app.editor.interactions.InteractionsDialogCloseClickListener
import app.editor.interactions.InteractionsSheetShowListener
import app.editor.util.findEditorFragment
import app.effects.ui.Offset as ItemOffset
import app.effects.ui.OffsetItemDecoration
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.veui.domain.InteractionOnVideoType
import com.fenriro.sdk.veui.ui.editor.EditorViewModel
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_editor_interactions.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class EditorInteractionsDialog : BottomSheetDialogFragment() {

    private val viewModel by sharedViewModel<EditorViewModel>()
    /**
     * Used as the offset on all four sides of each grid cell, and also subtracted when cell size
     * is computed.
     */
    private val itemMargin by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(R.dimen.interaction_list_item_margin)
    }
    private val viewMargin by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(R.dimen.interaction_entry_point_padding_horizontal)
    }

    private val blockMargin by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(R.dimen.interaction_entry_point_block_margin)
    }

    private val interactionsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Types are added in a fixed order (poll, interest, quiz, question), one for each
        // availability flag that is set.
        val types = mutableListOf<InteractionOnVideoType>().apply {
            if (viewModel.interactionsAvailability.poll) {
                add(InteractionOnVideoType.POLL)
            }
            if (viewModel.interactionsAvailability.interest) {
                add(InteractionOnVideoType.INTEREST)
            }
            if (viewModel.interactionsAvailability.quiz) {
                add(InteractionOnVideoType.QUIZ)
            }
            if (viewModel.interactionsAvailability.question) {
                add(InteractionOnVideoType.QUESTION)
            }
        }

        // The width left after margins is split between two columns with integer division; for
        // example, width 1080, itemMargin 8 and viewMargin 16 give (1080 - 16 - 32) / 2 = 516.
        val itemSize =
            (resources.displayMetrics.widthPixels - 2 * itemMargin - 2 * viewMargin) / 2
        InteractionTypeAdapter(itemSize, types) { type ->
            viewModel.interactionEvent.value = ConsumableEvent(type)
            dismiss()
        }
    }

    /**
     * Runs for back presses or outside taps but not after dismiss() on a pick, so only a cancel
     * triggers onViewsReady; a missing editor fragment is skipped.
     */
    override fun onCancel(dialog: DialogInterface) {
        val editorVideoFragment =
            requireActivity().supportFragmentManager.findEditorFragment()
        editorVideoFragment?.onViewsReady()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_editor_interactions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a dialog, no close or show listeners are attached.
        val dialog = dialog ?: return

        editorInteractionsCloseBtn.setOnClickListener(InteractionsDialogCloseClickListener(this))

        editorInteractionsRecyclerView.visibility =
            if (viewModel.interactionsAvailability.hasAnyInteraction()) View.VISIBLE else View.GONE

        // The decoration, layout manager and lazy adapter are only set up for a visible grid, so
        // the adapter is never built when nothing is available.
        editorInteractionsRecyclerView.takeIf { it.isVisible }?.apply {
            addItemDecoration(OffsetItemDecoration(ItemOffset(itemMargin, itemMargin, itemMargin, itemMargin)))
            layoutManager = GridLayoutManager(context, 2)
            adapter = interactionsAdapter
        }

        dialog.setOnShowListener(InteractionsSheetShowListener(dialog, this))
    }

}
