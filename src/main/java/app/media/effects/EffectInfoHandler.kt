/*
 * Handler that only carries effect info and keeps every default command hook.
 */
package app.media.effects

import gl.render.ArEffectInfo

class EffectInfoHandler(
    override val effectInfo: ArEffectInfo,
) : EffectHandler()
