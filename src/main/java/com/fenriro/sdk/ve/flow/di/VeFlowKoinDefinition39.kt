/*
 * Koin definition lambda that builds a MaskDirectoryManager, resolving both constructor arguments
 * from the scope by their inferred parameter types.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.MaskDirectoryManager
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinDefinition39 : Lambda<MaskDirectoryManager>(2), Function2<Scope, ParametersHolder, MaskDirectoryManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MaskDirectoryManager = MaskDirectoryManager(scope.get(), scope.get())
}
