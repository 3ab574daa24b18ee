/*
 * Definition function that ignores the scope and the parameters and returns a fresh
 * DefaultFlowState each time it is invoked.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object VeFlowModuleDef18 :
    Function2<Scope, ParametersHolder, DefaultFlowState> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DefaultFlowState {
        return DefaultFlowState()
    }
}
