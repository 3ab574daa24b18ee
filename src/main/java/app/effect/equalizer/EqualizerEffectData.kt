/*
 * Pairs a checkable render effect with its applied-or-pending status.
 */
package app.effect.equalizer

import gl.render.CheckableEffect

data class EqualizerEffectData(val effect: CheckableEffect, val status: EffectStatus)
