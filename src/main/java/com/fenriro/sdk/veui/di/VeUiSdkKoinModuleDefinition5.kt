package com.fenriro.sdk.veui.di

import app.editor.model.EditorConfig
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * EditorConfig is built with its defaults, and other definitions read their settings from it.
 */
internal object VeUiSdkKoinModuleDefinition5 : Function2<Scope, a, EditorConfig> {
    override fun invoke(
        scope: Scope,
        it: a
    ): EditorConfig = EditorConfig()
}
