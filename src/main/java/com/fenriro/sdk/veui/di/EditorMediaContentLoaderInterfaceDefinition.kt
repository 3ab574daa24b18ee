/*
 * Makes the scope's EditorMediaContentLoader available under the EditorMediaContentLoaderInterface
 * type, so requests for either type resolve through the same loader binding.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.core.data.EditorMediaContentLoader
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.EditorMediaContentLoaderInterface

internal object EditorMediaContentLoaderInterfaceDefinition :
    Function2<Scope, ParametersHolder, EditorMediaContentLoaderInterface> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EditorMediaContentLoaderInterface =
        scope.get<EditorMediaContentLoader>()
}
