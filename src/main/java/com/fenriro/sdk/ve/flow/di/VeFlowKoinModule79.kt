/*
 * Koin definition that creates a TextProcessor with no dependencies, ignoring both the scope and
 * the passed parameters.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.core.render.text.TextProcessor
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class VeFlowKoinModule79 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = TextProcessor()
}
