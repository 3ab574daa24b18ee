/*
 * Supplies a new SimpleExposureAnimationProvider, built with its no-argument constructor, each
 * time Koin invokes this definition, without resolving anything from the scope.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.provider.SimpleExposureAnimationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SimpleExposureAnimationProviderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return SimpleExposureAnimationProvider()
    }
}
