package com.fenriro.sdk.veui.di

import app.jallalio.typeface.JallaLioColorProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JallaLioColorProviderDefinition : (Scope, ParametersHolder) -> JallaLioColorProvider {

    /**
     * Builds a new JallaLioColorProvider on every call, with no dependencies or parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = JallaLioColorProvider()
}
