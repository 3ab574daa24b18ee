package com.selrevel.refactor.di.fenriro

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.timeline.objectconfig.d

/**
 * The seven literals match by position only. Reordering the constructor's parameters silently
 * changes their meaning.
 */
object ObjectEditorConfigDefinition : Function2<Scope, DefinitionParameters?, Any?> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters?
    ): d = d(4, 2, 2000L, 100L, false, 2L, 16)
}
