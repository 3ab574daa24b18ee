package com.fenriro.sdk.ve.flow

import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.ve.domain.EntryPoint
import com.fenriro.sdk.ve.flow.session.loadLastSession
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import kotlinx.coroutines.launch

// VideoCreationViewModel's draft restore, kept beside the view model like its other session
// actions: it ends in loadLastSession, which builds the camera and trimmer screens, so this file
// comes into the build with session/LoadLastSession.kt.

/**
 * Does nothing if the draft's directory no longer exists.
 */
fun VideoCreationViewModel.restoreDraft(selectedDraft: Draft) {
    if (!selectedDraft.dir.exists()) {
        return
    }
    videoPlayerProvider.releaseAll(false)
    effectsRepository.undo()
    draftManager.clearDrafts()
    val currentDraft = draftManager.observeDraft().value
    // An open session is saved before the selected draft is opened, unless it is the same
    // draft.
    if (currentDraft != null && currentDraft.durationMs > 0L && !currentDraft.hasSameCreationTime(selectedDraft)) {
        draftManager.saveDraft(currentDraft, true, true)
    }
    // The selected draft is opened as a working copy (its child); saveDraft stores the
    // current session's preview and duration and makes the copy current.
    val draft = draftManager.updateDraft(selectedDraft, false)
    draftManager.saveDraft(draft, true, true)
    updateSessionEntryPoint()
    sessionManager.loadLastSession(true)
}

/**
 * Sets the entry point in memory, writes it to the session file, and only then notifies the
 * session observer.
 */
private fun VideoCreationViewModel.updateSessionEntryPoint() {
    viewModelScope.launch {
        val entryPoint = EntryPoint.DRAFTS
        sessionManager.entryPoint = entryPoint
        SessionJsonSerializer.writeEntryPoint(
            sessionManager.sessionParamsProvider.getDirectory(),
            entryPoint.toString()
        )
        sessionManager.editorSessionProvider.loadSession()
    }
}
