package com.selrevel.refactor.di.fenriro

import app.video.export.FormatProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Has no dependencies. As a single, one instance is shared by every caller.
 */
object FormatProviderDefinition : Function2<Scope, DefinitionParameters?, Any?> {
    override fun invoke(scope: Scope, it: DefinitionParameters?): FormatProvider =
        FormatProvider()
}
