/*
 * Builds a ConfigProvider from one dependency resolved by type; invoke's return type is inferred
 * from the constructor call.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.scope.Scope
import unnamed.ConfigProvider
import org.koin.core.parameter.ParametersHolder

object ConfigProviderDefinition :
    Function2<Scope, ParametersHolder, ConfigProvider> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) =
        ConfigProvider(scope.get())
}
