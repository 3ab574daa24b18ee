/*
 * Builds the music editor's MusicEffectList from equalizer providers created by EffectRegistry, a
 * resolved Context and the normal effect background drawable.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import com.selrevel.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.music.editor.effect.MusicEffectList
import app.effects.catalog.EffectRegistry

/**
 * The context argument comes from get(), while the equalizer providers use androidContext(), so
 * both bindings must be present.
 */
val MusicEffectListDefinition: Scope.(ParametersHolder) -> MusicEffectList = {
    val context: Context = get()
    MusicEffectList(
        effects = EffectRegistry.createEqualizerProviders(androidContext()),
        context = context,
        bgNormalEffectRes = R.drawable.bg_effect_normal
    )
}
