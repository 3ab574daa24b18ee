/*
 * Koin definition lambda that creates a TimelineStateHolder; nothing is resolved from the scope
 * and parameters are ignored.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.TimelineStateHolder

internal object VeFlowKoinDefinition42 : Lambda<TimelineStateHolder>(2), Function2<Scope, ParametersHolder, TimelineStateHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimelineStateHolder = TimelineStateHolder()
}
