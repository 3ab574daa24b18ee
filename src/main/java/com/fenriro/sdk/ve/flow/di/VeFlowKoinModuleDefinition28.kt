/*
 * Hands the Scope that is resolving this definition straight to a new ScopeHolder.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinModuleDefinition28 : Function2<Scope, ParametersHolder, ScopeHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): ScopeHolder {
        return ScopeHolder(scope)
    }
}
