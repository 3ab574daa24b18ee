/*
 * Builds a GiphyApiService from the Interceptor bound under networkAvailabilityInterceptor and
 * the StickersConfig resolved from the scope.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.data.stickers.GiphyApiService
import okhttp3.Interceptor
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import app.editor.network.StickersConfig

internal object GiphyApiServiceDefinition : Function2<Scope, ParametersHolder, GiphyApiService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GiphyApiService {
        // Only an Interceptor registered under this exact name matches, so renaming either side
        // without the other makes the lookup throw.
        val qualifier = named("networkAvailabilityInterceptor")
        return GiphyApiService(
            scope.get<Interceptor>(qualifier = qualifier),
            scope.get<StickersConfig>()
        )
    }
}
