/*
 * Shows the saved drafts in a grid and turns user taps into view-model actions. The view model's
 * drafts list feeds the adapter and switches between the grid and an empty-state text. Taps on a
 * draft, and both options in its popup, do not act directly: they post a ConsumableEvent action to
 * the view model. That actions stream is observed by a DraftsChangeObserver built with this
 * fragment. The result handler is resolved when the fragment attaches and cleared when it
 * detaches.
 */
package com.fenriro.sdk.veui.ui.drafts

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriro.sdk.camera.ui.ext.getGridColumns
import com.fenriro.sdk.core.data.Draft
import app.media.util.DurationFormatter
import com.fenriro.sdk.core.data.OnDraftResultHandler
import app.media.effects.ImageLoader
import app.ui.ext.ConsumableEvent
import app.player.config.AlertDisplayer
import app.ui.ext.nonNull
import app.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.core.ui.SdkBaseFragment
import app.editor.drafts.DraftNameProvider
import app.drafts.DraftsChangeObserver
import com.selrevel.R
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class DraftsFragment : SdkBaseFragment() {

    private val viewModel by viewModel<DraftsViewModel>()
    /**
     * Holds the parent fragment or host context that implements OnDraftResultHandler. It is null
     * before attach, after detach, or when neither implements it.
     */
    internal var resultHandler: OnDraftResultHandler? = null
    /**
     * Takes the activity as a Koin parameter, so it must first be read while attached. The adapter
     * reads it first in onViewCreated.
     */
    private val imageLoader by inject<ImageLoader>(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(requireActivity())
    }
    internal val draftsTracker by inject<AlertDisplayer>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val durationFormatter by inject<DurationFormatter>(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        qualifier = named("draftDurationFormatter")
    )
    private val draftsStorage by inject<DraftNameProvider>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * A fragment field that is built once and kept when the view is recreated. Lazy with NONE
     * assumes only main-thread access.
     */
    private val draftAdapter: DraftAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DraftAdapter(
            imageLoader,
            durationFormatter,
            draftsStorage,
            ::onDraftClicked,
            ::onDraftOptionsClicked,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so the destroyed RecyclerView's reference to it is
        // dropped here.
        requireView().findViewById<RecyclerView>(R.id.draftsRecyclerView).adapter = null
    }

    override val layoutResId = R.layout.fragment_drafts

    /**
     * Only the title view receives window insets.
     */
    override val insetViews get() = sequenceOf<View>(requireView().findViewById(R.id.draftsTitleView))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatImageView>(R.id.draftsBackView).setOneFirePerIntervalClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<RecyclerView>(R.id.draftsRecyclerView).apply {
            layoutManager =
                GridLayoutManager(context, context.getGridColumns(R.attr.draftColumnsNumber))
            adapter = draftAdapter
        }

        // Tied to viewLifecycleOwner so updates stop with the view. An empty list shows the
        // description and hides the grid, and a non-empty list does the reverse.
        viewModel.drafts.nonNull().observeWith(viewLifecycleOwner) { drafts ->
            draftAdapter.submitList(drafts)
            requireView().findViewById<TextView>(R.id.draftsEmptyDescriptionView).isVisible =
                drafts.isEmpty()
            requireView().findViewById<RecyclerView>(R.id.draftsRecyclerView).isGone =
                drafts.isEmpty()
        }

        viewModel.actions.nonNull().observe(viewLifecycleOwner, DraftsChangeObserver(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment wins over the host context. If neither implements the interface, a wtf
        // log is written and the handler stays null.
        resultHandler = when {
            parentFragment is OnDraftResultHandler -> parentFragment as OnDraftResultHandler
            this.context is OnDraftResultHandler -> this.context as OnDraftResultHandler
            this.context == null -> {
                Log.wtf(this::class.java.simpleName, "Fragment not attached to host")
                null
            }

            else -> {
                Log.wtf(this::class.java.simpleName, "Can not get ${OnDraftResultHandler::class.java.simpleName} callback")
                null
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        resultHandler = null
    }

    private fun onDraftClicked(draft: Draft) {
        Log.d(DraftsFragment::class.java.simpleName, "Draft clicked: $draft")
        // Tapping the card posts the same OpenDraft action as the popup's first option.
        viewModel.actions.value = ConsumableEvent(DraftsViewModel.Action.OpenDraft(draft))
    }

    private fun onDraftOptionsClicked(draft: Draft, anchorView: View) {
        Log.d(DraftsFragment::class.java.simpleName, "Draft options clicked: $draft")
        // The first lambda opens the draft. The second only posts a RemoveDraft action, and
        // deletion happens later through ConfirmDraftRemoval.
        viewModel.popupWindowFactory.createPopupWindow(
            requireView(),
            anchorView,
            {
                viewModel.actions.value = ConsumableEvent(DraftsViewModel.Action.OpenDraft(draft))
            },
            {
                viewModel.actions.value = ConsumableEvent(DraftsViewModel.Action.RemoveDraft(draft))
            },
        )
    }

    // Callbacks for the draft removal confirmation.
    internal class ConfirmDraftRemoval(
        private val draft: Draft,
        private val fragment: DraftsFragment,
    ) : () -> Unit {

        /**
         * Performs the actual deletion through the view model.
         */
        override fun invoke() {
            Log.d(DraftsFragment::class.java.simpleName, "Remove draft: $draft")
            fragment.viewModel.removeDraft(draft)
        }
    }

    /**
     * Cancelling only logs, so the draft is kept.
     */
    internal class CancelDraftRemoval(private val draft: Draft) : () -> Unit {
        override fun invoke() {
            Log.d(DraftsFragment::class.java.simpleName, "Cancel draft removal: $draft")
        }
    }
}
