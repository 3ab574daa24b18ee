package com.selrevel.refactor.di.fenriro

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.garnerex.state.i

/**
 * Both nulls and both strings are positional. Changing the constructor's parameter order shifts
 * every value after it.
 */
object MubertApiConfigDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): i = i(null, null, 30, 128, "high", "mp3", 5, 3)
}
