/*
 * Koin definition that returns the fixed Long value 500L and touches neither the scope nor the
 * parameters.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VeUiSdkKoinModuleDefinition3 : Function2<Scope, ParametersHolder, Long> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): Long = 500L
}
