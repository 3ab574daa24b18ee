/*
 * Koin definition lambda that constructs a PlaybackController with no arguments, ignoring both
 * scope and supplied parameters.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.PlaybackController

internal object VeFlowKoinDefinition41 : Lambda<PlaybackController>(2), Function2<Scope, ParametersHolder, PlaybackController> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlaybackController = PlaybackController()
}
