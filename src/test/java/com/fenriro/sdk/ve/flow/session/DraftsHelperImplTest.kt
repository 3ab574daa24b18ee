/*
 * Checks DraftsHelperImpl's listing over Drafts, an in-memory DraftRepository whose lists are
 * plain MutableStateFlows. The helper's drafts property leaves out the repository's current draft
 * and puts the newest first. filterOtherDrafts with a null current keeps every draft and only
 * sorts.
 */
package com.fenriro.sdk.ve.flow.session

import android.net.Uri
import app.media.util.DraftRepository
import app.media.util.SessionFolders
import app.media.util.StorageFiles
import app.media.util.UriHelper
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.data.Draft
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DraftsHelperImplTest {

    /**
     * Adding and removing rewrite the drafts flow; updateDraft hands back its argument and
     * saveDraft does nothing.
     */
    private class Drafts(list: List<Draft>, current: Draft?) : DraftRepository {
        val drafts = MutableStateFlow(list)
        val current = MutableStateFlow(current)
        /**
         * A null rootPath throws here because of the !!.
         */
        override fun createStorage(rootPath: File?): StorageFiles = SessionFolders(UriHelper(), rootPath!!)
        override fun getCurrentDraft() = current.value
        override fun clearDrafts() { drafts.value = emptyList() }
        override fun removeDraft(draft: Draft) { drafts.value = drafts.value - draft }
        override fun updateDraft(draft: Draft, removeDraftFromFilesystem: Boolean) = draft
        override fun saveDraft(draft: Draft?, removeDraftEntryFromFilesystem: Boolean, addNewDraft: Boolean) {}
        override fun observeDrafts(): StateFlow<List<Draft>> = drafts
        override fun observeDraft(): StateFlow<Draft?> = current
        override fun addDraft(draft: Draft?) { drafts.value = drafts.value + listOfNotNull(draft) }
    }

    /**
     * Drafts made here differ only in creation time and folder, /drafts/<createdMs>.
     */
    private fun draft(createdMs: Long) =
        Draft(1, createdMs, Draft.Preview(Uri.EMPTY, Rotation.ROTATION_0), File("/drafts/$createdMs"), 3000L, null)

    @Test
    fun otherDraftsAreListedNewestFirstWithoutTheCurrentOne() {
        val old = draft(1000L)
        val newest = draft(3000L)
        val current = draft(2000L)
        val helper = DraftsHelperImpl(RuntimeEnvironment.getApplication(), Drafts(listOf(old, current, newest), current))

        assertEquals(listOf(newest, old), helper.drafts)
        // Passing the full list with a null current, the 2000 draft stays, placed between 3000 and
        // 1000.
        assertEquals(listOf(newest, current, old), helper.filterOtherDrafts(listOf(old, current, newest), null))
    }
}
