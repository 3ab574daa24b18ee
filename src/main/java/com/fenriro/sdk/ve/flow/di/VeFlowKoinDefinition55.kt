/*
 * Koin definition lambda that hands the whole scope to ClipPreloader instead of resolving
 * individual dependencies.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinDefinition55 : Lambda<ClipPreloader>(2), Function2<Scope, ParametersHolder, ClipPreloader> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClipPreloader = ClipPreloader(scope)
}
