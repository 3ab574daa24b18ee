/*
 * Builds the CaptionsApiService for Koin, passing it the Interceptor bound under the
 * networkAvailabilityInterceptor qualifier.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.qualifier.named
import com.fenriro.sdk.veui.data.captions.CaptionsApiService
import org.koin.core.parameter.ParametersHolder
import okhttp3.Interceptor
import org.koin.core.scope.Scope

object CaptionsApiServiceDefinition : Function2<Scope, ParametersHolder, CaptionsApiService> {
    override fun invoke(scope: Scope, params: ParametersHolder): CaptionsApiService {
        // The qualifier picks this one named binding; a plain Interceptor lookup would not select
        // it.
        return CaptionsApiService(
            scope.get<Interceptor>(named("networkAvailabilityInterceptor"))
        )
    }
}
