package com.fenriro.sdk.veui.di

import app.editor.model.EditorConfig
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * Reads slideShowSourceVideoDurationMs from the resolved EditorConfig, so that definition must
 * exist.
 */
internal object VeUiSdkKoinModuleDefinition4 : Function2<Scope, a, Long> {
    override fun invoke(
        scope: Scope,
        it: a
    ): Long = scope.get<EditorConfig>().slideShowSourceVideoDurationMs
}
