/*
 * Returns a fresh ActiveSession from its no-argument constructor each time it is invoked, and
 * resolves nothing from the scope beforehand.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.scope.Scope
import unnamed.ActiveSession
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinModuleDefinition25 : Function2<Scope, ParametersHolder, ActiveSession> {
    override fun invoke(scope: Scope, params: ParametersHolder): ActiveSession {
        return ActiveSession()
    }
}
