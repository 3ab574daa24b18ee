/*
 * Supplies a new RecordButtonAnimationProvider, built with its no-argument constructor, each time
 * Koin invokes this definition, without resolving anything from the scope.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.provider.RecordButtonAnimationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RecordButtonAnimationProviderDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return RecordButtonAnimationProvider()
    }
}
