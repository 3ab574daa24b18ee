/*
 * Definition function that ignores the scope and the call-site parameters and returns a fresh
 * ThumbnailStore each time it is invoked.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.ThumbnailStore

internal object VeFlowModuleDef12 :
    Function2<Scope, ParametersHolder, ThumbnailStore> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ThumbnailStore {
        return ThumbnailStore()
    }
}
