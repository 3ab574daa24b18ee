package com.fenriro.sdk.ve.flow.di

import app.camera.ui.TimerController
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

object TimerControllerDefinition : Function2<Scope, ParamsHolder, Any> {
    /**
     * Has no dependencies and ignores the parameters. Each invocation returns a fresh controller.
     */
    override fun invoke(p1: Scope, p2: ParamsHolder): Any {
        return TimerController()
    }
}
