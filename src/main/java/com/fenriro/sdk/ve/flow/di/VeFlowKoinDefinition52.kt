/*
 * Koin definition lambda that creates a MaskDirectoryComparatorHolder with no constructor
 * dependencies, leaving both scope and parameters unused.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.MaskDirectoryComparatorHolder
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinDefinition52 : Lambda<MaskDirectoryComparatorHolder>(2), Function2<Scope, ParametersHolder, MaskDirectoryComparatorHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MaskDirectoryComparatorHolder = MaskDirectoryComparatorHolder()
}
