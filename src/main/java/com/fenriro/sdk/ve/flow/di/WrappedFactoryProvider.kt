package com.fenriro.sdk.ve.flow.di

import app.analytics.external.ExternalAnalyticsDispatcher
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object WrappedFactoryProvider : Function2<Scope, ParametersHolder, Any> {

    /**
     * Wraps whatever analytics receiver the scope supplies, with a new dispatcher per call.
     */
    override fun invoke(scope: Scope, p: ParametersHolder) = ExternalAnalyticsDispatcher(
        receiver = scope.get(),
    )

}
