package com.selrevel.refactor.di.fenriro

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.timeline.objectconfig.d

/**
 * The seven literals match by position only. Reordering the constructor's parameters silently
 * changes their meaning.
 */
object ObjectEditorConfigDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): d = d(4, 2, 2000L, 100L, false, 2L, 16)
}
