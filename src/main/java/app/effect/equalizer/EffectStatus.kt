/*
 * Two singleton statuses marking an effect as applied or pending.
 */
package app.effect.equalizer

sealed class EffectStatus {
    object Applied : EffectStatus()
    object Pending : EffectStatus()
}
