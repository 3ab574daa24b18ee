/*
 * Definition function that ignores both its scope and its parameters and returns a new FlowState
 * each time it is invoked.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.Bf1

internal object VeFlowModuleDef1 :
    Function2<Scope, Bf1, FlowState> {
    override operator fun invoke(
        scope: Scope,
        parameters: Bf1,
    ): FlowState {
        return FlowState()
    }
}
