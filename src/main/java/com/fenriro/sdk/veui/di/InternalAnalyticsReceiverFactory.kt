package com.fenriro.sdk.veui.di

import app.analytics.external.InternalAnalyticsReceiver
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new InternalAnalyticsReceiver on every call. The injection parameters are ignored.
 */
internal object InternalAnalyticsReceiverFactory : (Scope, ParametersHolder) -> InternalAnalyticsReceiver {

    // References the analytics singleton so that it is initialized before the receiver is created
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        InternalSdkAnalytics.let { InternalAnalyticsReceiver() }
}
