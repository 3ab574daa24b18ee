/*
 * Koin definition that builds a VideoPlayerController from one dependency inferred by type and two
 * dependencies chosen by the qualifiers videoDataValidator and imageDataValidator.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import unnamed.VideoPlayerController

internal class VeFlowKoinModule83 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * The qualifier names decide which definition fills each argument, so the two qualified
     * lookups must stay in this order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = VideoPlayerController(
        scope.get(),
        scope.get(named("videoDataValidator")),
        scope.get(named("imageDataValidator")),
    )
}
