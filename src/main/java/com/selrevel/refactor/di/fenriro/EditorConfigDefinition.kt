package com.selrevel.refactor.di.fenriro

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.editor.model.i

/**
 * Thirty-two arguments match by position only. Neighbouring Boolean or Long values can be swapped
 * with no compile error.
 */
object EditorConfigDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): i = i(
        1500L, 1200000L, 50, 300L, 3L, 10000L, 3000L, true, true, true, false, true, true, "luts", true,
        true, -1, false, false, false, false, "YOUR_API_KEY", false, true, false, true,
        true, false, false, null, false, 2017461248
    )
}
