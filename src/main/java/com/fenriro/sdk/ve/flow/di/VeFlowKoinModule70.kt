/*
 * Koin definition that builds a DraftsHelperImpl from the Android context registered with Koin and
 * the AnalyticsInitializer resolved from the same scope.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.session.DraftsHelperImpl
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AnalyticsInitializer

internal class VeFlowKoinModule70 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * androidContext() throws when no Android context was supplied at Koin startup, so this
     * definition needs that context to be set up first.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = DraftsHelperImpl(
        scope.androidContext(),
        scope.get<AnalyticsInitializer>(),
    )
}
