/*
 * Creates a DisplayMetricsProvider for the context that Koin's androidContext() returns
 * from the scope, with a new provider on every call.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import unnamed.DisplayMetricsProvider
import org.koin.core.parameter.ParametersHolder

internal object DisplayMetricsDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DisplayMetricsProvider(scope.androidContext())
    }
}
