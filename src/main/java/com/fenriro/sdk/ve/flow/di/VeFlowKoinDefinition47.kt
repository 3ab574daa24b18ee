/*
 * Koin definition lambda that returns a new SoundtrackStore with no dependencies and ignores its
 * parameters.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SoundtrackStore

internal object VeFlowKoinDefinition47 : Lambda<SoundtrackStore>(2), Function2<Scope, ParametersHolder, SoundtrackStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SoundtrackStore = SoundtrackStore()
}
