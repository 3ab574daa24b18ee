package app.drafts

import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import app.video.sdk.core.ext.showAlertDialog
import com.fenriro.sdk.core.domain.DraftAlertType
import com.fenriro.sdk.veui.ui.drafts.DraftsFragment
import com.fenriro.sdk.veui.ui.drafts.`DraftsFragment$confirmDraftRemoval$1`
import com.fenriro.sdk.veui.ui.drafts.`DraftsFragment$confirmDraftRemoval$2`
import com.fenriro.sdk.veui.ui.drafts.DraftsViewModel
import java.lang.ref.WeakReference

/**
 * Handles DraftsViewModel.a actions: a.b asks to confirm removal of a_4, a.a_2 saves a_4 through
 * d.
 */
class DraftsChangeObserver(private val fragment: DraftsFragment) : Observer<ConsumableEvent<DraftsViewModel.a>> {

    override fun onChanged(event: ConsumableEvent<DraftsViewModel.a>?) {
        // A null event or one already handled does nothing.
        event?.getContentIfNotHandled()?.let { action ->
            when (action) {
                is DraftsViewModel.a.b -> {

                    // The flag and the trailing option keep their defaults
                    fragment.f_3.value.showAlertDialog(
                        WeakReference(fragment.requireContext()),
                        fragment.childFragmentManager,
                        DraftAlertType.REMOVE,
                        onConfirm = `DraftsFragment$confirmDraftRemoval$1`(action.a_4, fragment),
                        onCancel = `DraftsFragment$confirmDraftRemoval$2`(action.a_4))
                }

                is DraftsViewModel.a.a_2 -> {
                    // When d is null the save is skipped with no message.
                    fragment.d?.let {

                        it.saveDraft(action.a_4)
                    }
                }
            }
        }
    }
}
