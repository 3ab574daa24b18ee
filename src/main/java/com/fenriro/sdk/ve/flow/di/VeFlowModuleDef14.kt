/*
 * Definition function that ignores the scope and the parameters and returns a fresh CacheStore
 * each time it is invoked.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.CacheStore

internal object VeFlowModuleDef14 :
    Function2<Scope, ParametersHolder, CacheStore> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CacheStore {
        return CacheStore()
    }
}
