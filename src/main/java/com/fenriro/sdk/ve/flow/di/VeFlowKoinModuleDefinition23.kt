/*
 * Builds a ContextComponent by passing the resolving scope to ContextResolver.resolve and wrapping
 * the result, so each invocation yields a new component.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.scope.Scope
import unnamed.ContextComponent
import unnamed.ContextResolver
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinModuleDefinition23 : Function2<Scope, ParametersHolder, ContextComponent> {
    override fun invoke(scope: Scope, params: ParametersHolder): ContextComponent {
        val resolve = ContextResolver.resolve(scope)
        val contextComponent = ContextComponent(resolve)
        return contextComponent
    }
}
