/*
 * Produces a new MemoryCache with no arguments each time it is invoked; scope and parameters are
 * not read.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.MemoryCache
import org.koin.core.parameter.ParametersHolder

internal object MemoryCacheDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return MemoryCache()
    }
}
