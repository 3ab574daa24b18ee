/*
 * Definition function that ignores both its scope and its parameters and returns a new FlowState
 * each time it is invoked.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object VeFlowModuleDef1 :
    Function2<Scope, ParametersHolder, FlowState> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FlowState {
        return FlowState()
    }
}
