/*
 * Makes the scope's EditorMediaContentLoader available under the EditorMediaContentLoaderPort
 * type, so a request for that type resolves through the loader's own binding.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.core.data.EditorMediaContentLoader
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.EditorMediaContentLoaderPort

internal object EditorMediaContentLoaderPortDefinition :
    Function2<Scope, ParametersHolder, EditorMediaContentLoaderPort> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EditorMediaContentLoaderPort =
        scope.get<EditorMediaContentLoader>()
}
