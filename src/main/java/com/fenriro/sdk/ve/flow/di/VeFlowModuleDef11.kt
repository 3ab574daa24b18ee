/*
 * Definition function that ignores the scope and the parameters and returns a fresh MediaStore on
 * every invocation.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.MediaStore

internal object VeFlowModuleDef11 :
    Function2<Scope, ParametersHolder, MediaStore> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MediaStore {
        return MediaStore()
    }
}
