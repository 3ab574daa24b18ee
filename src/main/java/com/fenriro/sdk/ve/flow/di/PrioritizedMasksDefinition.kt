/*
 * Koin definition that returns the read-only string set Background and Beauty, without using the
 * scope or the parameters.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PrioritizedMasksDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = setOf("Background", "Beauty")
}
