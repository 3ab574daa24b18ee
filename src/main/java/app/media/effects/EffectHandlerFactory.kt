/*
 * Factory that reports whether it supports an effect and builds a handler from its effect info; it
 * is also releasable.
 */
package app.media.effects

import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import app.media.audio.Releasable
import gl.render.ArEffectInfo

internal interface EffectHandlerFactory : Releasable {
    fun supports(effect: ArEffect): Boolean
    fun createHandler(effectInfo: ArEffectInfo): EffectHandler
}
