/*
 * Contract for reading, saving, updating and observing drafts. It extends StorageFactory, so the
 * same object can also create storage folders. The current draft and the draft list are exposed as
 * StateFlows.
 */
package app.media.util

import com.fenriro.sdk.core.data.Draft

interface DraftRepository : StorageFactory {
    fun getCurrentDraft(): Draft?
    fun clearDrafts()
    fun removeDraft(draft: Draft)
    fun updateDraft(draft: Draft, removeDraftFromFilesystem: Boolean): Draft
    fun saveDraft(draft: Draft?, removeDraftEntryFromFilesystem: Boolean, addNewDraft: Boolean)
    fun observeDrafts(): kotlinx.coroutines.flow.StateFlow<List<Draft>>
    fun observeDraft(): kotlinx.coroutines.flow.StateFlow<Draft?>

    fun addDraft(draft: Draft?)
}
