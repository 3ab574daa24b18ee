/*
 * Builds the editor's effects repository in the same way as the camera AR effect handler. The mask
 * registry gets its prioritized masks before it is passed on, and the two effect order providers
 * are chosen by named qualifiers.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import com.fenriro.sdk.veui.data.EffectsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.EffectManager
import unnamed.EffectsOrderProvider
import unnamed.MaskRegistryHolder
import org.koin.core.qualifier.named
import unnamed.TextOverlayProvider

private object EffectsRepositoryDefinition : (Scope, ParametersHolder) -> EffectsRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EffectsRepository {
        return EffectsRepository(
            context = scope.get<Context>(),
            registry = scope.get<MaskRegistryHolder>().registry.apply {
                // setPrioritizedMasks runs on every invocation of this definition, before the
                // repository is constructed, so the registry the repository receives is already
                // configured.
                setPrioritizedMasks(
                    scope.get(qualifier = named("prioritizedMasks"))
                )
            },
            colorFilterOrderProvider = scope.get<EffectsOrderProvider>(qualifier = named("colorFilterOrderProvider")),
            maskOrderProvider = scope.get<EffectsOrderProvider>(qualifier = named("maskOrderProvider")),
            effectManager = scope.get<EffectManager>(),
            textOverlayProvider = scope.get<TextOverlayProvider>(),
        )
    }
}
