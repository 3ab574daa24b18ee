/*
 * Koin definition that wraps the TextOverlayRenderer resolved from the scope in a new
 * TextOverlayProvider.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.TextOverlayProvider
import unnamed.TextOverlayRenderer

internal class VeFlowKoinModule84 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * If there is no TextOverlayRenderer definition, this lookup throws and the provider is not
     * created.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = TextOverlayProvider(
        scope.get<TextOverlayRenderer>(),
    )
}
