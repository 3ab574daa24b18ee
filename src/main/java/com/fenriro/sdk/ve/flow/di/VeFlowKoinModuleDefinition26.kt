/*
 * Produces a new ThumbnailCache per invocation with no constructor arguments, so it needs no other
 * bindings in the scope.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.ThumbnailCache

internal object VeFlowKoinModuleDefinition26 : Function2<Scope, ParametersHolder, ThumbnailCache> {
    override fun invoke(scope: Scope, params: ParametersHolder): ThumbnailCache {
        return ThumbnailCache()
    }
}
