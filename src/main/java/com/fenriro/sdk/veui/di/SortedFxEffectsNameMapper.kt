/*
 * Maps an effect descriptor to its display string by resolving nameRes through the held Context.
 * The result is used as a sort key.
 */
package com.fenriro.sdk.veui.di

import android.content.Context
import app.effects.catalog.EffectDescriptor

internal class SortedFxEffectsNameMapper(private val context: Context) : (EffectDescriptor<*>) -> String {

    override fun invoke(desc: EffectDescriptor<*>): String {
        return context.getString(desc.nameRes)
    }
}
