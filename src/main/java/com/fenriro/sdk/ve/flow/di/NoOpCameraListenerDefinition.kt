package com.fenriro.sdk.ve.flow.di

import app.camera.ui.NoOpCameraListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NoOpCameraListenerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return NoOpCameraListener()
    }
}
