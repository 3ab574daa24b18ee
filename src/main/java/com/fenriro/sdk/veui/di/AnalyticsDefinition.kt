/*
 * Builds an Analytics instance from a context and the effects repository, both resolved by type
 * from the Koin scope.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.scope.Scope
import unnamed.Analytics
import org.koin.core.parameter.ParametersHolder

object AnalyticsDefinition : Function2<Scope, ParametersHolder, Analytics?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Analytics = Analytics(
        context = scope.get(),
        effectsRepository = scope.get()
    )
}
