/*
 * Koin definition that returns CoverProvider.NONE instead of constructing a provider, and reads
 * nothing from the scope.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.domain.CoverProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NoCoverProviderDefinition : Function2<Scope, ParametersHolder, CoverProvider> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): CoverProvider = CoverProvider.NONE
}
