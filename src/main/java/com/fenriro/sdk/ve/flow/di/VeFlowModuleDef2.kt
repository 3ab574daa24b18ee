/*
 * Builds an EditorMediaContentLoader whose two constructor arguments are resolved from the scope
 * by the parameter types they fill, so their order must follow the constructor.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.EditorMediaContentLoader

internal object VeFlowModuleDef2 :
    Function2<Scope, ParametersHolder, EditorMediaContentLoader> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): EditorMediaContentLoader {
        return EditorMediaContentLoader(
            scope.get(),
            scope.get()
        )
    }
}
