/*
 * Builds an AudioSettingsSource over the AudioSettings instance resolved from the scope;
 * resolution throws if no AudioSettings is available.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.data.AudioSettingsSource
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.AudioSettings
import org.koin.core.parameter.ParametersHolder

internal object AudioSettingsSourceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return AudioSettingsSource(scope.get<AudioSettings>())
    }
}
