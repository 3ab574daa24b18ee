package com.selrevel.refactor.di.fenriro

import app.stream.overlay.FilterNameProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Bound under "colorFilterOrderProvider". An unqualified lookup of the same type will not find
 * this instance.
 */
object FilterNameProviderDefinition : Function2<Scope, DefinitionParameters?, Any?> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters?
    ): FilterNameProvider = FilterNameProvider()
}
