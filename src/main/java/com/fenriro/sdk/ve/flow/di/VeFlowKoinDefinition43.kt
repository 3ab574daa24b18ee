/*
 * Koin definition lambda that returns a new ThumbnailCache with no constructor dependencies on
 * each call.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.ThumbnailCache

internal object VeFlowKoinDefinition43 : Lambda<ThumbnailCache>(2), Function2<Scope, ParametersHolder, ThumbnailCache> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ThumbnailCache = ThumbnailCache()
}
