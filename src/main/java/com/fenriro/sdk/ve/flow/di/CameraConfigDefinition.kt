package com.fenriro.sdk.ve.flow.di

import app.camera.control2.CameraConfig
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

internal object CameraConfigDefinition : Function2<Scope, ParamsHolder, Any> {

    /**
     * Default-constructed. Nothing is resolved from the scope or the parameters.
     */
    override fun invoke(p1: Scope, p2: ParamsHolder): Any {
        return CameraConfig()
    }
}
