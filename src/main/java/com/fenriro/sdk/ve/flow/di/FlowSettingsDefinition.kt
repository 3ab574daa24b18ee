/*
 * Koin definition that ignores its scope and parameters and returns a new default FlowSettings on
 * every call.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.FlowSettings

internal object FlowSettingsDefinition : (Scope, ParametersHolder) -> FlowSettings {
    override fun invoke(scope: Scope, params: ParametersHolder): FlowSettings =
        FlowSettings()
}
