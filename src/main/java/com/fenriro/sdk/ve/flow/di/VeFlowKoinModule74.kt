/*
 * Koin definition that creates an ExportTracker with no constructor arguments; the scope and
 * parameters are unused.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ExportTracker

internal class VeFlowKoinModule74 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ExportTracker()
}
