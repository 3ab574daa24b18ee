package com.fenriro.sdk.veui.di

import app.editor.model.EditorConfig
import app.editor.network.StickersConfig
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * StickersConfig wraps the EditorConfig from this scope, so it depends on that definition.
 */
internal object VeUiSdkKoinModuleDefinition49 : Function2<Scope, a, StickersConfig> {
    override fun invoke(
        scope: Scope,
        it: a
    ): StickersConfig = StickersConfig(scope.get<EditorConfig>())
}
