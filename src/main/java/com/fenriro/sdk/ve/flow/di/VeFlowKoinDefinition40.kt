/*
 * Koin definition lambda that returns a fresh RecordButtonAnimationProvider with no dependencies,
 * so each invocation yields a separate instance.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.provider.RecordButtonAnimationProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinDefinition40 : Lambda<RecordButtonAnimationProvider>(2), Function2<Scope, ParametersHolder, RecordButtonAnimationProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecordButtonAnimationProvider = RecordButtonAnimationProvider()
}
