/*
 * Assembles an SdkDependencies from the scope's context plus the SdkConfig, SdkSettings and
 * FontRepository instances resolved from the same scope.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.core.SdkConfig
import com.fenriro.sdk.core.SdkSettings
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import unnamed.FontRepository
import org.koin.core.parameter.ParametersHolder
import unnamed.SdkDependencies

internal object SdkDependenciesDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The arguments are resolved left to right, and if any one is missing from the scope,
        // scope.get throws before the constructor runs.
        return SdkDependencies(
            scope.androidContext(),
            scope.get<SdkConfig>(),
            scope.get<SdkSettings>(),
            scope.get<FontRepository>()
        )
    }
}
