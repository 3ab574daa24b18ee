/*
 * Returns a new EmptyInterestProvider on each invocation. It takes nothing from the scope or from
 * the lookup parameters.
 */
package com.fenriro.sdk.veui.di

import app.editor.model.EmptyInterestProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyInterestProviderDefinition : (Scope, ParametersHolder) -> EmptyInterestProvider {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = EmptyInterestProvider()
}
