/*
 * Returns a new StringColorGenerator on each invocation. It takes no dependencies from the scope
 * and ignores the parameters.
 */
package com.fenriro.sdk.veui.di

import app.editor.drafts.StringColorGenerator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StringColorGeneratorDefinition : (Scope, ParametersHolder) -> StringColorGenerator {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = StringColorGenerator()
}
