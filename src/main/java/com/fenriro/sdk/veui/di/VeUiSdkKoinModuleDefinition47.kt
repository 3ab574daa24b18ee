/*
 * Koin definition that builds a GiphyApiService from a named Interceptor and the StickersConfig
 * resolved in the scope.
 */
package com.fenriro.sdk.veui.di

import app.editor.network.StickersConfig
import org.koin.core.qualifier.named
import com.fenriro.sdk.veui.data.stickers.GiphyApiService
import org.koin.core.parameter.ParametersHolder
import okhttp3.Interceptor
import org.koin.core.scope.Scope

/**
 * The Interceptor is resolved under the qualifier "networkAvailabilityInterceptor", so that name
 * must match its registration, and both lookups must succeed before the service exists.
 */
internal object VeUiSdkKoinModuleDefinition47 : Function2<Scope, ParametersHolder, GiphyApiService> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): GiphyApiService = GiphyApiService(scope.get<Interceptor>(named("networkAvailabilityInterceptor")), scope.get<StickersConfig>())
}
