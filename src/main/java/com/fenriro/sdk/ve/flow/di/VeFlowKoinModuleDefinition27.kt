/*
 * Creates a ComponentRegistry from its no-argument constructor on every call, without resolving
 * any dependency from the scope.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.scope.Scope
import unnamed.ComponentRegistry
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinModuleDefinition27 : Function2<Scope, ParametersHolder, ComponentRegistry> {
    override fun invoke(scope: Scope, params: ParametersHolder): ComponentRegistry {
        return ComponentRegistry()
    }
}
