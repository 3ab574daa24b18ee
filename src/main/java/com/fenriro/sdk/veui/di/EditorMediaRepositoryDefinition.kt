/*
 * Builds a new EditorMediaRepository on each request, passing it one constructor argument that the
 * scope resolves from the inferred parameter type.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.EditorMediaRepository

internal object EditorMediaRepositoryDefinition : Function2<Scope, ParametersHolder, EditorMediaRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EditorMediaRepository =
        EditorMediaRepository(scope.get())
}
