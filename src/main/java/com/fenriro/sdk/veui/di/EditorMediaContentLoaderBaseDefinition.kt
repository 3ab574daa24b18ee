/*
 * Makes the scope's EditorMediaContentLoader available under the EditorMediaContentLoaderBase
 * type, so a request for that type gets whatever instance the loader's own binding yields.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.core.data.EditorMediaContentLoader
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.EditorMediaContentLoaderBase

internal object EditorMediaContentLoaderBaseDefinition :
    Function2<Scope, ParametersHolder, EditorMediaContentLoaderBase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EditorMediaContentLoaderBase =
        scope.get<EditorMediaContentLoader>()
}
