/*
 * Supplies a new AnalyticsTracker on every request, because the module registers it as a factory,
 * after touching InternalSdkAnalytics.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.core.analytics.AnalyticsTracker
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsDefinition : Function2<Scope, ParametersHolder, AnalyticsTracker> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsTracker {
        // referencing the object runs its initialization before the tracker is created
        InternalSdkAnalytics
        // Each call returns a separate tracker, but only the first call triggers the object's
        // initialization.
        return AnalyticsTracker()
    }
}
