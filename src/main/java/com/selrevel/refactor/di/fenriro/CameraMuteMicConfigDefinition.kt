package com.selrevel.refactor.di.fenriro

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.camera.controls.a

/**
 * Registered as a factory. Each request builds a new config from these four literals.
 */
object CameraMuteMicConfigDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): a = a(false, false, false, 5)
}
