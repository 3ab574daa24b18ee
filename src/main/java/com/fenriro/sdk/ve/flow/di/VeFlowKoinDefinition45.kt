/*
 * Koin definition lambda that creates a SimpleExposureAnimationProvider with no dependencies,
 * returning a separate instance every time it is invoked.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.provider.SimpleExposureAnimationProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinDefinition45 : Lambda<SimpleExposureAnimationProvider>(2), Function2<Scope, ParametersHolder, SimpleExposureAnimationProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SimpleExposureAnimationProvider = SimpleExposureAnimationProvider()
}
