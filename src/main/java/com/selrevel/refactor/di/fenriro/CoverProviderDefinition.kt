/*
 * Returns the CoverProvider.EXTENDED constant instead of building an object; the module registers
 * it as a single with no dependencies.
 */
package com.selrevel.refactor.di.fenriro

import com.fenriro.sdk.veui.domain.CoverProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoverProviderDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): CoverProvider = CoverProvider.EXTENDED
}
