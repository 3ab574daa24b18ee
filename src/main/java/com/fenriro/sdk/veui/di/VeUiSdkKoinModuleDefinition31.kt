package com.fenriro.sdk.veui.di

import app.editor.export.AlwaysEnabled
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * Returns a new AlwaysEnabled on each call, ignoring both scope and parameters.
 */
internal object VeUiSdkKoinModuleDefinition31 : Function2<Scope, a, AlwaysEnabled> {
    override fun invoke(
        scope: Scope,
        it: a
    ): AlwaysEnabled = AlwaysEnabled()
}
