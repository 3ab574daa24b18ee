/*
 * Holds the editor effects session as a state flow that starts from a shared default, plus the
 * last session and a loaded flag.
 */
package app.editor.export2

import app.editor.drafts.SerializableColorParams
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.SerializableAutoCutEffectsParams
import kotlinx.coroutines.flow.MutableStateFlow

class SessionState2 {
    val stateFlow = MutableStateFlow(DEFAULT_SESSION)
    var lastSession: SessionJsonSerializer.SerializedEditorEffects? = null

    val isLoaded = MutableStateFlow(false)

    companion object {
        // There is a single companion instance, so every SessionState2 starts from the same
        // default object.
        val DEFAULT_SESSION = SessionJsonSerializer.SerializedEditorEffects(
            SerializableColorParams(""),
            1.0f,
            1.0f,
            listOf(),
            listOf(),
            listOf(),
            SerializableAutoCutEffectsParams()
        )
    }
}
