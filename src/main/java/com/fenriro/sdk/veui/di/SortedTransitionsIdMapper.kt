/*
 * Maps a transition provider to its id, the key used to sort transitions.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider

internal object SortedTransitionsIdMapper : (TransitionEffectProvider<*>) -> String {

    override fun invoke(it: TransitionEffectProvider<*>) = it.id
}
