/*
 * Koin definition that returns the NoOpTracker object itself, so every resolution gives the same
 * instance rather than a new one.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.NoOpTracker

internal class VeFlowKoinModule85 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = NoOpTracker
}
