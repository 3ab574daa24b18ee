/*
 * Supplies an EditorConfig built with its no-argument constructor, so every setting keeps its
 * constructor default.
 */
package com.fenriro.sdk.veui.di

import app.editor.model.EditorConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * StickersConfigDefinition and VeUiSdkKoinModuleDefinition4 both read from whatever EditorConfig
 * the scope resolves.
 */
internal object DefaultEditorConfigDefinition : Function2<Scope, ParametersHolder, EditorConfig> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): EditorConfig = EditorConfig()
}
