/*
 * Provides a fresh EffectsState from its no-argument constructor and consults neither the scope
 * nor the parameters.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.EffectsState

private object EffectsStateDefinition : (Scope, ParametersHolder) -> EffectsState {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EffectsState {
        return EffectsState()
    }
}
