/*
 * Resolves the TransformSettings model by asking the provider's state handler for it on every
 * invocation.
 */
package ly.img.android.pesdk.backend.views

import app.state.events.StateHandlerProvider
import ly.img.android.pesdk.backend.model.state.TransformSettings

/**
 * Can be passed wherever a function returning TransformSettings is expected.
 */
internal class GlGroundTransformResolver(val ground : StateHandlerProvider) : () -> TransformSettings {
    override fun invoke(): TransformSettings {
        return ground.stateHandler.getStateModel(TransformSettings::class.java)
    }
}
