/*
 * Creates a TimerOptions with no dependencies; the module binds it as a factory for FilterSource,
 * so each request gets a new one.
 */
package com.selrevel.refactor.di.fenriro

import app.stream.overlay.TimerOptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TimerOptionsDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): TimerOptions = TimerOptions()
}
