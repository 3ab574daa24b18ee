package com.fenriro.sdk.ve.flow.di

import app.camera.ui.NoOpCameraListener
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

internal object NoOpCameraListenerDefinition : Function2<Scope, ParamsHolder, Any> {
    override fun invoke(p1: Scope, p2: ParamsHolder): Any {
        return NoOpCameraListener()
    }
}
