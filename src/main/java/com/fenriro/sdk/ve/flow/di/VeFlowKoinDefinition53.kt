/*
 * Koin definition lambda that constructs a FrameRateProvider with no arguments on every
 * invocation.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinDefinition53 : Lambda<FrameRateProvider>(2), Function2<Scope, ParametersHolder, FrameRateProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FrameRateProvider = FrameRateProvider()
}
