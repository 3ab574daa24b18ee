/*
 * Lists the repository's drafts other than the current one, newest first. A snapshot is taken at
 * construction, and a combined flow re-filters whenever the draft list or the current draft
 * changes.
 */
package com.fenriro.sdk.ve.flow.session

import android.content.Context
import app.media.util.DraftRepository
import app.media.util.Persistable
import com.fenriro.sdk.core.data.Draft
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class DraftsHelperImpl(
    context: Context,
    private val draftManager: DraftRepository
) : Persistable {
    /**
     * Read once from the flows' current values, so it does not follow later changes.
     */
    val drafts: List<Draft> = filterOtherDrafts(
        drafts = draftManager.observeDrafts().value,
        currentDraft = draftManager.observeDraft().value
    )

    /**
     * Must stay declared below drafts, which seeds its initial value; collection starts at once on
     * a main-thread scope.
     */
    private val allDrafts: StateFlow<List<Draft>> = combine(
        draftManager.observeDrafts(),
        draftManager.observeDraft()
    ) { allDrafts, currentDraft ->
        filterOtherDrafts(allDrafts, currentDraft)
    }.stateIn(
        scope = CoroutineScope(Dispatchers.Main),
        started = SharingStarted.Eagerly,
        initialValue = drafts
    )

    // Drops the current draft and orders the rest newest first
    fun filterOtherDrafts(
        drafts: List<Draft>,
        currentDraft: Draft?
    ) = drafts.filterNot { it.hasSameCreationTime(currentDraft) }.sortedWith(DraftDateComparator())

    private class DraftDateComparator : Comparator<Draft> {
        // Arguments are swapped so that later timestamps sort first: compare(100, 200) returns
        // compareValues(200, 100), which is positive, so 200 comes first.
        override fun compare(draft1: Draft, draft2: Draft): Int =
            compareValues(draft2.creationTimestampMs, draft1.creationTimestampMs)
    }
}
