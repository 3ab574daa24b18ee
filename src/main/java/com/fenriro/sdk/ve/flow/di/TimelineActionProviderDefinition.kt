/*
 * Creates a TimelineActionProvider from EffectRegistry.createEqualizerProviders, which is given
 * the Android context registered with Koin rather than a Context looked up with get.
 */
package com.fenriro.sdk.ve.flow.di

import app.effects.catalog.EffectRegistry
import app.music.editor.effect.TimelineActionProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TimelineActionProviderDefinition: Scope.(ParametersHolder) -> Any = {
    TimelineActionProvider(EffectRegistry.createEqualizerProviders(androidContext()))
}
