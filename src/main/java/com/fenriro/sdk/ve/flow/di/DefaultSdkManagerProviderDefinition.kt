/*
 * Builds a DefaultSdkManagerProvider from the scope, passing the application context plus an
 * effect player provider and a pip provider resolved by type.
 */
package com.fenriro.sdk.ve.flow.di

import android.app.Application
import app.camera.control.DefaultSdkManagerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultSdkManagerProviderDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The context comes from the Application binding rather than androidContext(), so an
        // Application must be registered in the scope.
        return DefaultSdkManagerProvider(
            context = scope.get<Application>().applicationContext,
            effectPlayerProvider = scope.get(),
            pipProvider = scope.get(),
        )
    }
}
