/*
 * Reads the editor effects from the session file into a SessionState2 on construction and on each
 * loadSession call.
 */
package app.editor.export2

import app.media.util.SessionDirectoryProvider
import app.session.file.SessionFileSource
import com.fenriro.sdk.ve.domain.EntryPoint
import com.fenriro.sdk.veui.data.SessionJsonSerializer

class SessionViewModel (
    sessionParamsProvider: SessionDirectoryProvider
) : SessionFileSource<SessionState2>(sessionParamsProvider) {

    val sessionState = SessionState2()

    init {
        loadSession()
    }

    fun loadSession() {
        sessionState.stateFlow.value = SessionJsonSerializer.readEditorEffects(getSessionFile())
        val entryPoint = SessionJsonSerializer.readEntryPoint(getSessionFile())
        // As in AspectsViewModel, isLoaded is true only when the stored entry point names DRAFTS,
        // and anything unrecognised counts as CAMERA.
        sessionState.isLoaded.value = (EntryPoint.values().find { it.toString() == entryPoint }
            ?: EntryPoint.CAMERA) == EntryPoint.DRAFTS
    }
}
