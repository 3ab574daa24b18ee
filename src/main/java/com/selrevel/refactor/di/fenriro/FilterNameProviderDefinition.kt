/*
 * Creates a FilterNameProvider with no dependencies; the module binds it as a single
 * SupportedFormatsProvider under the colorFilterOrderProvider qualifier.
 */
package com.selrevel.refactor.di.fenriro

import app.stream.overlay.FilterNameProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FilterNameProviderDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): FilterNameProvider = FilterNameProvider()
}
