/*
 * Supplies a drafts screen with saved drafts and a way to delete them. The drafts list is rebuilt
 * each time either repository flow emits: the full list from observeDrafts() is combined with the
 * single draft from observeDraft(), any draft with the same creation time is dropped, and the rest
 * are sorted. Deletion runs in viewModelScope, and the list changes only when observeDrafts()
 * emits again.
 */
package com.fenriro.sdk.veui.ui.drafts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.media.util.DraftRepository
import app.ui.ext.ConsumableEvent
import app.ui.ext.PopupWindowFactory
import com.fenriro.sdk.core.data.Draft
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DraftsViewModel(
    val popupWindowFactory: PopupWindowFactory,
    private val draftManager: DraftRepository
) : ViewModel() {

    // All drafts except the current one, newest first
    val drafts: LiveData<List<Draft>> = draftManager
        .observeDrafts()
        .combine(draftManager.observeDraft()) { draftsList, excludedDraft ->
            draftsList
                .filter { draft ->
                    !draft.hasSameCreationTime(excludedDraft)
                }
                .sortedByDescending { draft -> draft.creationTimestampMs }
        }
        .asLiveData()

    val actions = MutableLiveData<ConsumableEvent<Action>>()

    /**
     * The launch is tied to viewModelScope, so an unfinished removal is cancelled when the
     * ViewModel is cleared.
     */
    fun removeDraft(draft: Draft) {
        viewModelScope.launch {
            draftManager.removeDraft(draft)
        }
    }

    /**
     * Because the class is sealed, a `when` over Action must handle OpenDraft and RemoveDraft.
     */
    sealed class Action {
        data class OpenDraft(val draft: Draft) : Action()
        data class RemoveDraft(val draft: Draft) : Action()
    }
}
