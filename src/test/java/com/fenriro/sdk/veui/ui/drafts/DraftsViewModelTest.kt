/*
 * Checks that the drafts view model shows every stored draft except the repository's current one,
 * newest first, and that the shown list changes when a draft is removed. An in-memory repository
 * holds the drafts in state flows, so each change becomes a new flow value. The view model's
 * LiveData is observed forever, and the main looper is idled after each step so that posted values
 * arrive before the assertions.
 */
package com.fenriro.sdk.veui.ui.drafts

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import app.media.util.DraftRepository
import app.media.util.SessionFolders
import app.media.util.StorageFiles
import app.media.util.UriHelper
import app.ui.ext.PopupWindowFactory
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.data.Draft
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DraftsViewModelTest {

    /**
     * Holds the list and the current draft in state flows. Clearing, removing and adding each
     * replace the list value, so observeDrafts emits every change. updateDraft returns its
     * argument, and saveDraft does nothing.
     */
    private class Drafts(list: List<Draft>, current: Draft?) : DraftRepository {
        val drafts = MutableStateFlow(list)
        val current = MutableStateFlow(current)
        override fun createStorage(rootPath: File?): StorageFiles = SessionFolders(UriHelper(), rootPath!!)
        override fun getCurrentDraft() = current.value
        override fun clearDrafts() { drafts.value = emptyList() }
        override fun removeDraft(draft: Draft) { drafts.value = drafts.value - draft }
        override fun updateDraft(draft: Draft, removeDraftFromFilesystem: Boolean) = draft
        override fun saveDraft(draft: Draft?, removeDraftEntryFromFilesystem: Boolean, addNewDraft: Boolean) {}
        override fun observeDrafts(): StateFlow<List<Draft>> = drafts
        override fun observeDraft(): StateFlow<Draft?> = current
        /**
         * A null draft adds nothing, and because the new list equals the old one the state flow
         * emits no new value.
         */
        override fun addDraft(draft: Draft?) { drafts.value = drafts.value + listOfNotNull(draft) }
    }

    private val popups = object : PopupWindowFactory {
        override fun createPopupWindow(anchor: View, contentView: View, onDismiss: () -> Unit, onShow: () -> Unit) =
            PopupWindow(contentView)
    }

    /**
     * These drafts differ only in their second argument and folder, so 1000 and 3000 give
     * /drafts/1000 and /drafts/3000.
     */
    private fun draft(createdMs: Long) =
        Draft(1, createdMs, Draft.Preview(Uri.EMPTY, Rotation.ROTATION_0), File("/drafts/$createdMs"), 3000L, null)

    @Test
    fun draftsScreenListsOtherDraftsNewestFirstAndRemovesOne() {
        val old = draft(1000L)
        val newest = draft(3000L)
        val current = draft(2000L)
        // The 2000 ms draft is both in the list and the current draft, so it must not be shown.
        val viewModel = DraftsViewModel(popups, Drafts(listOf(old, current, newest), current))
        val shown = mutableListOf<List<Draft>>()
        viewModel.drafts.observeForever { shown += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(newest, old), shown.last())

        // Removal goes through the repository's flow, so the next emission keeps only the 1000 ms
        // draft.
        viewModel.removeDraft(newest)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(old), shown.last())
    }
}
