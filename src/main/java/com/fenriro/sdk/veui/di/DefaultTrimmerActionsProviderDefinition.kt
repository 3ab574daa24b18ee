/*
 * Supplies a Koin definition that creates a new DefaultTrimmerActionsProvider with no arguments on
 * each invocation, ignoring the scope and parameters.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import app.editor.observers.DefaultTrimmerActionsProvider

object DefaultTrimmerActionsProviderDefinition : Function2<Scope, ParametersHolder, DefaultTrimmerActionsProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultTrimmerActionsProvider {
        return DefaultTrimmerActionsProvider()
    }
}
