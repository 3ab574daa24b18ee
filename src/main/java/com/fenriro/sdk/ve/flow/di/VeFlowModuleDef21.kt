/*
 * Creates a ContextFileProvider around the context that ContextResolver.context obtains from the
 * scope, so each invocation wraps a new provider around it.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.ContextFileProvider
import unnamed.ContextResolver

internal object VeFlowModuleDef21 :
    Function2<Scope, ParametersHolder, ContextFileProvider> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ContextFileProvider {
        return ContextFileProvider(ContextResolver.context(scope))
    }
}
