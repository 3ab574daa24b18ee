/*
 * Creates a WatermarkRenderer with no dependencies; it is registered as a factory for
 * WatermarkProvider, so every request builds a new renderer.
 */
package com.selrevel.refactor.di.fenriro

import app.stream.overlay.WatermarkRenderer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WatermarkRendererDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): WatermarkRenderer = WatermarkRenderer()
}
