package com.fenriro.sdk.veui.di

import app.media.util.SessionDirectoryProvider
import app.editor.export2.SessionViewModel
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * SessionViewModel takes only the SessionDirectoryProvider resolved from the calling scope.
 */
internal object VeUiSdkKoinModuleDefinition50 : Function2<Scope, a, SessionViewModel> {
    override fun invoke(
        scope: Scope,
        it: a
    ): SessionViewModel = SessionViewModel(scope.get<SessionDirectoryProvider>())
}
