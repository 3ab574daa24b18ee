/*
 * Creates a DurationValidator from the scope's EditorConfig, so its limits come from that config.
 * Parameters passed at lookup are ignored.
 */
package com.fenriro.sdk.veui.di

import app.editor.duration.DurationValidator
import app.editor.model.EditorConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DurationValidatorFactory : (Scope, ParametersHolder) -> DurationValidator {

    override fun invoke(scope: Scope, parameter: ParametersHolder): DurationValidator {
        return DurationValidator(scope.get<EditorConfig>())
    }
}
