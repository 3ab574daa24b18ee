/*
 * Defines an effect handler as its effect info plus four hooks that turn effect parameters into
 * command strings; three return no commands unless overridden, and the stop hook returns two.
 */
package app.media.effects

import gl.render.ArEffectInfo

abstract class EffectHandler {
    abstract val effectInfo: ArEffectInfo
    open fun backgroundCommands(params: EffectParams): List<String> = emptyList()
    open fun interactiveCommands(params: EffectParams): List<String> = emptyList()
    open fun playbackCommands(params: EffectParams): List<String> = emptyList()
    open fun stopCommands(params: EffectParams): List<String> = listOf("stopMusic()", "hideInteractive()")
}
