/*
 * Publishes the config's trimmerMinSourceVideoDurationMs value as a standalone Long definition.
 * The value is read from the scope's EditorConfig at resolution time.
 */
package com.fenriro.sdk.veui.di

import app.editor.model.EditorConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrimmerMinSourceVideoDurationDefinition : (Scope, ParametersHolder) -> Long {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<EditorConfig>().trimmerMinSourceVideoDurationMs
}
