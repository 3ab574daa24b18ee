/*
 * Resolves the EditorSaveState model by asking the provider's state handler for it on every
 * invocation.
 */
package ly.img.android.pesdk.backend.views

import app.state.events.StateHandlerProvider
import ly.img.android.pesdk.backend.model.state.EditorSaveState

/**
 * Can be passed wherever a function returning EditorSaveState is expected.
 */
internal class GlGroundSaveStateResolver(val ground : StateHandlerProvider) : () -> EditorSaveState {
    override fun invoke(): EditorSaveState {
        return ground.stateHandler.getStateModel(EditorSaveState::class.java)
    }
}
