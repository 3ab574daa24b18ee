/*
 * Builds the ArEffectsRepositoryProvider from two qualified lookups: the ArEffectRepository under
 * backendArEffectsRepository and the CoroutineDispatcher under ioDispatcher.
 */
package com.selrevel.refactor.di.fenriro

import com.fenriro.sdk.alvevo.data.source.ArEffectsRepositoryProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.alvevo.data.source.ArEffectRepository
import kotlinx.coroutines.CoroutineDispatcher

object ArEffectsRepositoryDefinition : Function2<Scope, ParametersHolder?, Any?> {
    /**
     * The module registers this with createdAtStart = true, so it runs when the container starts
     * and both qualified bindings must resolve by then.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): ArEffectsRepositoryProvider = ArEffectsRepositoryProvider(
        scope.get<ArEffectRepository>(named("backendArEffectsRepository"))
        , scope.get<CoroutineDispatcher>(
            named("ioDispatcher")
        )
    )
}
