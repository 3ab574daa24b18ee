/*
 * Builds an AutoCutRepository from three positional dependencies, each resolved by type from the
 * Koin scope in constructor parameter order.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.data.autocut.AutoCutRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AutoCutRepositoryDefinition : Function2<Scope, ParametersHolder, AutoCutRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): AutoCutRepository =
        AutoCutRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
