/*
 * Koin definition lambda that creates a new EffectRegistry on each call, ignoring the scope and
 * any passed parameters.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.EffectRegistry
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinDefinition37 : Lambda<EffectRegistry>(2), Function2<Scope, ParametersHolder, EffectRegistry> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EffectRegistry = EffectRegistry()
}
