/*
 * Koin definition lambda that constructs a MaskStorage with no dependencies; the scope and
 * parameters go unused.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.MaskStorage
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinDefinition38 : Lambda<MaskStorage>(2), Function2<Scope, ParametersHolder, MaskStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MaskStorage = MaskStorage()
}
