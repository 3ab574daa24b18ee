/*
 * Resolves the LayerListSettings model by asking the provider's state handler for it on every
 * invocation.
 */
package ly.img.android.pesdk.backend.views

import app.state.events.StateHandlerProvider
import ly.img.android.pesdk.backend.model.state.LayerListSettings

/**
 * Can be passed wherever a function returning LayerListSettings is expected.
 */
internal class GlGroundLayerListResolver(val ground : StateHandlerProvider) : () -> LayerListSettings {
    override fun invoke(): LayerListSettings {
        return ground.stateHandler.getStateModel(LayerListSettings::class.java)
    }
}
