/*
 * Koin definition that builds a CaptionsProcessor from four constructor dependencies, each
 * resolved from the scope by the parameter type Kotlin infers.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.veui.data.captions.CaptionsProcessor
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class VeFlowKoinModule76 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Each untyped get() must find a definition for its inferred type, or resolution fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = CaptionsProcessor(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
