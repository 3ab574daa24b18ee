package app.drafts

import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.core.domain.DraftAlertType
import com.fenriro.sdk.veui.ui.drafts.DraftsFragment
import com.fenriro.sdk.veui.ui.drafts.DraftsViewModel
import java.lang.ref.WeakReference

/**
 * Handles DraftsViewModel actions: RemoveDraft asks to confirm removal of the draft, OpenDraft
 * hands the draft to the fragment's result handler.
 */
class DraftsChangeObserver(private val fragment: DraftsFragment) : Observer<ConsumableEvent<DraftsViewModel.Action>> {

    override fun onChanged(event: ConsumableEvent<DraftsViewModel.Action>) {
        // An event already handled does nothing.
        event.getContentIfNotHandled()?.let { action ->
            when (action) {
                is DraftsViewModel.Action.RemoveDraft -> {

                    // Not cancelable; back does nothing
                    fragment.draftsTracker.show(
                        WeakReference(fragment.requireContext()),
                        fragment.childFragmentManager,
                        DraftAlertType.REMOVE,
                        false,
                        DraftsFragment.ConfirmDraftRemoval(action.draft, fragment),
                        DraftsFragment.CancelDraftRemoval(action.draft),
                        {})
                }

                is DraftsViewModel.Action.OpenDraft -> {
                    // When there is no result handler the draft is not handed on, with no message.
                    fragment.resultHandler?.let {

                        it.saveDraft(action.draft)
                    }
                }
            }
        }
    }
}
