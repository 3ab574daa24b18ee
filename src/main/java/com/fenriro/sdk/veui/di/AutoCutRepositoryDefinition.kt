/*
 * Builds the AutoCutThemesRepository from three positional dependencies, each resolved by type from the
 * Koin scope in constructor parameter order.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.ve.data.autocut.AutoCutThemesRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AutoCutRepositoryDefinition : Function2<Scope, ParametersHolder, AutoCutThemesRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): AutoCutThemesRepository =
        AutoCutThemesRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
