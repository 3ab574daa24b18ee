/*
 * Supplies a newly constructed DefaultState on every invocation and asks the scope for no
 * dependencies, so this definition cannot fail on a missing binding.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.scope.Scope
import unnamed.DefaultState
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinModuleDefinition24 : Function2<Scope, ParametersHolder, DefaultState> {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultState {
        return DefaultState()
    }
}
