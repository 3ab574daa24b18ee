/*
 * Builds a GiphyApiService from the Interceptor bound under internetAvailabilityInterceptor and
 * the ProjectRepository resolved from the scope.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.data.stickers.GiphyApiService
import kotlin.jvm.functions.Function2
import okhttp3.Interceptor
import org.koin.core.scope.Scope
import unnamed.NamedQualifier
import org.koin.core.parameter.ParametersHolder
import unnamed.ProjectRepository

internal object GiphyApiServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Only an Interceptor registered under this exact name matches, so renaming either side
        // without the other makes the lookup throw.
        val qualifier = NamedQualifier("internetAvailabilityInterceptor")
        return GiphyApiService(
            scope.get<Interceptor>(qualifier = qualifier),
            scope.get<ProjectRepository>()
        )
    }
}
