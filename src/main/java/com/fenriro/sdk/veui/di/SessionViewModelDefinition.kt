/*
 * Supplies the export session view model to Koin, with the session directory provider it needs
 * resolved from the scope it is created in.
 */
package com.fenriro.sdk.veui.di

import app.media.util.SessionDirectoryProvider
import app.editor.export2.SessionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SessionViewModel takes only the SessionDirectoryProvider resolved from the calling scope.
 */
internal object SessionViewModelDefinition : Function2<Scope, ParametersHolder, SessionViewModel> {
    /**
     * The lookup is unqualified and by type, so it throws if no SessionDirectoryProvider is bound;
     * the caller's parameters are not read.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SessionViewModel = SessionViewModel(scope.get<SessionDirectoryProvider>())
}
