/*
 * Koin definition that exposes slideShowSourceVideoDurationMs from the scope's EditorConfig as a
 * Long.
 */
package com.fenriro.sdk.veui.di

import app.editor.model.EditorConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The value is read on each invoke, so it reflects the EditorConfig the scope resolves at that
 * time.
 */
internal object VeUiSdkKoinModuleDefinition4 : Function2<Scope, ParametersHolder, Long> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): Long = scope.get<EditorConfig>().slideShowSourceVideoDurationMs
}
