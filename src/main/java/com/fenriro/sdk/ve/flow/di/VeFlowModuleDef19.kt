/*
 * Returns a new ThumbsHolderFactory built with the fixed constant 7, ignoring both the scope and
 * the call-site parameters.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.ThumbsHolderFactory

internal object VeFlowModuleDef19 :
    Function2<Scope, ParametersHolder, ThumbsHolderFactory> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ThumbsHolderFactory {
        return ThumbsHolderFactory(7)
    }
}
