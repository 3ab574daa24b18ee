package com.fenriro.sdk.ve.flow.di

import app.blur.actions.BlurEffectRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no dependencies and ignores the ParametersHolder, so any parameters passed at lookup
 * have no effect.
 */
val BlurEffectRegistryDefinition: Scope.(ParametersHolder) -> Any = {
    BlurEffectRegistry()
}
