package com.fenriro.sdk.veui.di

import app.editor.model.EditorSessionHolder
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * Each call creates a new EditorSessionHolder with no constructor arguments.
 */
internal object VeUiSdkKoinModuleDefinition48 : Function2<Scope, a, EditorSessionHolder> {
    override fun invoke(
        scope: Scope,
        it: a
    ): EditorSessionHolder = EditorSessionHolder()
}
