/*
 * Koin definition that builds a new SessionCache with no dependencies, ignoring both the scope and
 * any passed parameters.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.SessionCache

internal class VeFlowKoinModule7 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = SessionCache()
}
