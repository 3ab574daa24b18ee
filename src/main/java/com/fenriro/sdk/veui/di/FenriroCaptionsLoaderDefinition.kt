package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.data.captions.FenriroCaptionsLoader
import com.fenriro.sdk.veui.data.captions.CaptionsApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for FenriroCaptionsLoader. Its one dependency is resolved unqualified, so whichever
 * CaptionsApiService is bound by type is used.
 */
internal object FenriroCaptionsLoaderDefinition : Function2<Scope, ParametersHolder, FenriroCaptionsLoader> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): FenriroCaptionsLoader {
        return FenriroCaptionsLoader(
            scope.get<CaptionsApiService>(
                clazz = CaptionsApiService::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
