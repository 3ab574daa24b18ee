package com.fenriro.sdk.ve.flow.di

import app.camera.ui.EmptyTimerProvider
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

object EmptyTimerProviderDefinition : Function2<Scope, ParamsHolder, Any> {
    /**
     * Has no dependencies and ignores the parameters. Each invocation returns a new provider.
     */
    override fun invoke(p1: Scope, p2: ParamsHolder): Any {
        return EmptyTimerProvider()
    }
}
