/*
 * Definition function that ignores both the scope and the call-site parameters and returns a new
 * ProcessingFactory each time it is invoked.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.ProcessingFactory

internal object VeFlowModuleDef15 :
    Function2<Scope, ParametersHolder, ProcessingFactory> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProcessingFactory {
        return ProcessingFactory()
    }
}
