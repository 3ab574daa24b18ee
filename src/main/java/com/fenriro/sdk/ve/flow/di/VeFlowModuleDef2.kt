/*
 * Builds an EditorMediaContentLoader whose two constructor arguments are resolved from the scope
 * by the parameter types they fill, so their order must follow the constructor.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.Bf1
import unnamed.EditorMediaContentLoader

internal object VeFlowModuleDef2 :
    Function2<Scope, Bf1, EditorMediaContentLoader> {
    override operator fun invoke(
        scope: Scope,
        parameters: Bf1,
    ): EditorMediaContentLoader {
        return EditorMediaContentLoader(
            scope.get(),
            scope.get()
        )
    }
}
