/*
 * Builds a TrimmerRepository from two scope b lookups, each with null qualifier and parameter
 * arguments and each cast with as.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.scope.Scope
import unnamed.MediaProvider
import org.koin.core.parameter.ParametersHolder
import unnamed.SessionDataSource
import unnamed.TrimmerRepository

internal object TrimmerRepositoryDefinition : Function2<Scope, ParametersHolder, TrimmerRepository> {
    /**
     * Named arguments evaluate in the order they are written, so the SessionDataSource lookup runs
     * before the MediaProvider one.
     */
    override fun invoke(
        _this: Scope,
        parameters: ParametersHolder,
    ): TrimmerRepository = TrimmerRepository(sessionDataSource = _this.b(SessionDataSource::class,
        null,
        null) as SessionDataSource,
        mediaProvider = _this.b(MediaProvider::class,
            null,
            null) as MediaProvider)
}
