/*
 * Creates a CountingLimiter constructed with the integer 1 on each call; scope and parameters are
 * ignored.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.CountingLimiter
import org.koin.core.parameter.ParametersHolder

internal object CountingLimiterDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return CountingLimiter(1)
    }
}
