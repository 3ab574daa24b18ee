/*
 * Pairs an is-applying flag with an integer position.
 */
package app.effect.equalizer

data class ApplyingEffectInfo(
    val isApplying: Boolean,
    val atPosition: Int
)
