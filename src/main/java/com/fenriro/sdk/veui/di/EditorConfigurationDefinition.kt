/*
 * Returns the configuration property of the EditorDependencies resolved from the scope rather than
 * constructing a new object.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.EditorDependencies
import org.koin.core.parameter.ParametersHolder

internal object EditorConfigurationDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return scope.get<EditorDependencies>().configuration
    }
}
