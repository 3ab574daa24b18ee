package com.fenriro.sdk.ve.flow.di

import app.camera.control2.FilterSource
import app.camera.controls.TimerToggleHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TimerToggleHandlerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // The handler depends only on the FilterSource resolved from this same scope.
        val filterSource: FilterSource = p1.get()
        return TimerToggleHandler(filterSource)
    }
}
