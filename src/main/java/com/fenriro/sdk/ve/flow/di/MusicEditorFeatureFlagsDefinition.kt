/*
 * Builds the music editor feature flags from the scope's Context and an effect store that
 * EffectsCatalog loads eagerly when this definition runs.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.EffectsCatalog
import unnamed.MusicEditorFeatureFlags
import unnamed.getContext

private object MusicEditorFeatureFlagsDefinition : (Scope, ParametersHolder) -> MusicEditorFeatureFlags {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MusicEditorFeatureFlags {
        // The catalog gets its context through the getContext extension, while the flags take a
        // Context resolved by type.
        return MusicEditorFeatureFlags(
            context = scope.get<Context>(),
            effectStore = EffectsCatalog.loadEffects(scope.getContext()),
        )
    }
}
