package app.media.util

import com.fenriro.sdk.core.data.Draft

/**
 * Extends StorageFactory, so each repository also creates StorageFiles from a root directory.
 */
interface DraftRepository : StorageFactory {
    fun getCurrentDraft(): Draft?
    fun clearDrafts()
    fun removeDraft(draft: Draft)
    fun updateDraft(draft: Draft, removeDraftFromFilesystem: Boolean): Draft
    fun saveDraft(draft: Draft?, removeDraftEntryFromFilesystem: Boolean, addNewDraft: Boolean)
    fun observeDrafts(): b0.a.h2.r_2<List<Draft?>>
    fun observeDraft(): b0.a.h2.r_2<Draft?>

    fun addDraft(draft: Draft?)
}
