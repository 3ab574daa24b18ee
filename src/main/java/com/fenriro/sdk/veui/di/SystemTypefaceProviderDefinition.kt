/*
 * Returns a new SystemTypefaceProvider on each invocation. It takes no dependencies from the scope
 * and no lookup parameters.
 */
package com.fenriro.sdk.veui.di

import app.jallalio.typeface.SystemTypefaceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SystemTypefaceProviderDefinition : (Scope, ParametersHolder) -> SystemTypefaceProvider {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = SystemTypefaceProvider()
}
