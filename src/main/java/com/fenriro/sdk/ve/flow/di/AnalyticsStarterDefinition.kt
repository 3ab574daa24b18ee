/*
 * Starts analytics delivery as a side effect of resolving this definition. It launches a coroutine
 * on the app-wide scope with the serialization dispatcher and returns that coroutine's Job.
 * Inside, the pending event list is cut down to the initial event, and then a send request goes
 * out.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AnalyticsSendRequest
import unnamed.AppScope
import unnamed.SerializationDispatchers

private object AnalyticsStarterDefinition : (Scope, ParametersHolder) -> Job {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Job {
        return AppScope.launch(SerializationDispatchers.dispatcher) {
            // Keep only the pending events equal to the initial one
            InternalSdkAnalytics.pendingEvents = InternalSdkAnalytics.pendingEvents
                .filter { it == InternalSdkAnalytics.INITIAL_EVENT }
                .toMutableList()
            // The sender is resolved from the Koin scope inside the coroutine when it runs, not
            // when the Job is created.
            InternalSdkAnalytics.send(
                AnalyticsSendRequest(
                    sender = scope.get<InternalSdkAnalytics.Sender>()
                )
            )
        }
    }
}
