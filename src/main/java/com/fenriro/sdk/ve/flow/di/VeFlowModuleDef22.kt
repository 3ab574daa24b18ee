/*
 * Creates a ContextCacheProvider around the context that ContextResolver.context obtains from the
 * scope, so each invocation wraps a new provider around it.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.ContextCacheProvider
import unnamed.ContextResolver

internal object VeFlowModuleDef22 :
    Function2<Scope, ParametersHolder, ContextCacheProvider> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ContextCacheProvider {
        return ContextCacheProvider(ContextResolver.context(scope))
    }
}
