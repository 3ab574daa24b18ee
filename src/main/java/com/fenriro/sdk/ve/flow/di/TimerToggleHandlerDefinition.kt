/*
 * Creates a TimerToggleHandler around the FilterSource resolved from the Koin scope, which must
 * hold a FilterSource binding for this to succeed.
 */
package com.fenriro.sdk.ve.flow.di

import app.camera.control2.FilterSource
import app.camera.controls.TimerToggleHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TimerToggleHandlerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val filterSource: FilterSource = scope.get()
        return TimerToggleHandler(filterSource)
    }
}
