package com.fenriro.sdk.veui.di

import app.editor.export.aspect.AspectSettingsSource
import app.editor.export2.AspectsViewModel
import app.media.util.SessionDirectoryProvider
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * AspectsViewModel needs SessionDirectoryProvider and AspectSettingsSource, and both are resolved
 * when it is created.
 */
internal object VeUiSdkKoinModuleDefinition51 : Function2<Scope, a, AspectsViewModel> {
    override fun invoke(
        scope: Scope,
        it: a
    ): AspectsViewModel = AspectsViewModel(scope.get<SessionDirectoryProvider>(), scope.get<AspectSettingsSource>())
}
