/*
 * Creates a BlurEffectsDataSource with its no-argument constructor, so it resolves even when no
 * other bindings exist.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.veui.data.blur.BlurEffectsDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinModuleDefinition34 : Function2<Scope, ParametersHolder, BlurEffectsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): BlurEffectsDataSource {
        return BlurEffectsDataSource()
    }
}
