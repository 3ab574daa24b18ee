/*
 * Koin definition that yields a Boolean: true when the resolved MaskDirectoryComparatorHolder is
 * not locked, and false when it is.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MaskDirectoryComparatorHolder

internal class VeFlowKoinModule71 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * The lock flag is read when this definition runs, and the result is its negation.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        !scope.get<MaskDirectoryComparatorHolder>().isLocked
}
