/*
 * Koin definition that ignores its scope and parameters and returns a new default FlowSettings on
 * every call.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.scope.Scope
import unnamed.Bf1
import unnamed.FlowSettings

internal object FlowSettingsDefinition : (Scope, Bf1) -> FlowSettings {
    override fun invoke(scope: Scope, params: Bf1): FlowSettings =
        FlowSettings()
}
