package app.camera.controls

import app.media.effects.EffectHandler
import app.media.effects.EffectHandlerFactory
import app.media.effects.EffectInfoHandler
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import gl.render.ArEffectInfo

/**
 * STAND-IN for the camera's AR effect engine (the native effect player and its renderer, which this
 * host doesn't have; the camera device stand-in CameraDeviceStandIn runs no effects). No effect is
 * supported, so the camera's effect handler disables each chosen mask; a handler only carries the
 * effect's info, and there is nothing to release.
 */
internal object NoArEngineEffectHandlerFactory : EffectHandlerFactory {

    override fun supports(effect: ArEffect): Boolean = false

    override fun createHandler(effectInfo: ArEffectInfo): EffectHandler = EffectInfoHandler(effectInfo)

    override fun release() {}
}
