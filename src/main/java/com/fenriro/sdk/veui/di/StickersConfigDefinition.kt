/*
 * Koin definition that builds StickersConfig from the EditorConfig resolved in the scope.
 */
package com.fenriro.sdk.veui.di

import app.editor.model.EditorConfig
import app.editor.network.StickersConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The EditorConfig lookup happens on every invoke, and it throws if no EditorConfig is defined.
 */
internal object StickersConfigDefinition : Function2<Scope, ParametersHolder, StickersConfig> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): StickersConfig = StickersConfig(scope.get<EditorConfig>())
}
