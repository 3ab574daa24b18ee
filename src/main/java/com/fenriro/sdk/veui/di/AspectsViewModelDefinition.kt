/*
 * Koin definition that builds an AspectsViewModel from a SessionDirectoryProvider and an
 * AspectSettingsSource resolved in the scope.
 */
package com.fenriro.sdk.veui.di

import app.editor.export.aspect.AspectSettingsSource
import app.editor.export2.AspectsViewModel
import app.media.util.SessionDirectoryProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AspectsViewModelDefinition : Function2<Scope, ParametersHolder, AspectsViewModel> {
    /**
     * The two lookups run in argument order, and the ParametersHolder goes unused, so callers
     * cannot pass values in.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): AspectsViewModel = AspectsViewModel(scope.get<SessionDirectoryProvider>(), scope.get<AspectSettingsSource>())
}
