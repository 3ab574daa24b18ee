package com.selrevel.refactor.di.fenriro

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.camera.controls.CameraMuteMicConfig

/**
 * Registered as a factory. Each request builds a new config; only muteInPipMode differs from the
 * defaults.
 */
object CameraMuteMicConfigDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): CameraMuteMicConfig = CameraMuteMicConfig(muteInPipMode = false)
}
