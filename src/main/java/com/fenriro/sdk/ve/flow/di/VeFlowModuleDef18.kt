/*
 * Definition function that ignores the scope and the parameters and returns a fresh
 * DefaultFlowState each time it is invoked.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.Bf1

internal object VeFlowModuleDef18 :
    Function2<Scope, Bf1, DefaultFlowState> {
    override operator fun invoke(
        scope: Scope,
        parameters: Bf1,
    ): DefaultFlowState {
        return DefaultFlowState()
    }
}
