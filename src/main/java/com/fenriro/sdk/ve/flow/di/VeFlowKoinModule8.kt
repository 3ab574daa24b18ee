/*
 * Koin definition that creates an ErrorHandler with no constructor arguments, leaving the scope
 * and parameters unused.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ErrorHandler

internal class VeFlowKoinModule8 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ErrorHandler()
}
