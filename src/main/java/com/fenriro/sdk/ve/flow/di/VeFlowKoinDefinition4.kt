/*
 * Koin definition lambda that creates an AnalyticsTracker, resolving its single constructor
 * dependency from the scope by type.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinDefinition4 : Lambda<AnalyticsTracker>(2), Function2<Scope, ParametersHolder, AnalyticsTracker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsTracker = AnalyticsTracker(scope.get())
}
