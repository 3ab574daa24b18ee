/*
 * Creates AR effects storage from the scope's Context and EffectsLocator, pointed at the effects
 * directory exposed by ArEffectsResourceManager.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AREffectsStorage
import unnamed.ArEffectsResourceManager
import unnamed.EffectsLocator

private object AREffectsStorageDefinition : (Scope, ParametersHolder) -> AREffectsStorage {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AREffectsStorage {
        // Takes the directory path from the same source as the camera AR effect handler, so both
        // read always-on effects from one location.
        return AREffectsStorage(
            context = scope.get<Context>(),
            alwaysOnEffectsDirAbsPath = scope.get<ArEffectsResourceManager>().storageEffectsDir.path,
            effectsLocator = scope.get<EffectsLocator>(),
        )
    }
}
