package com.fenriro.sdk.veui.di

import app.editor.observers.NoOpTrimmerHandler
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * The no-op trimmer handler is constructed fresh, with no dependencies, on each call.
 */
internal object VeUiSdkKoinModuleDefinition37 : Function2<Scope, a, NoOpTrimmerHandler> {
    override fun invoke(
        scope: Scope,
        it: a
    ): NoOpTrimmerHandler = NoOpTrimmerHandler()
}
