/*
 * Returns a new InteractionParamsProvider on each invocation. It has no scope dependencies and
 * ignores the lookup parameters.
 */
package com.fenriro.sdk.veui.di

import app.editor.drafts.InteractionParamsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InteractionParamsProviderDefinition : (Scope, ParametersHolder) -> InteractionParamsProvider {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = InteractionParamsProvider()
}
