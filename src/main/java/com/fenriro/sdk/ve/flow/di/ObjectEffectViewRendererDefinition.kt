package com.fenriro.sdk.ve.flow.di

import app.timeline.objectconfig.ObjectEffectViewRenderer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no dependencies and ignores the ParametersHolder, so any parameters passed at lookup
 * have no effect.
 */
val ObjectEffectViewRendererDefinition: Scope.(ParametersHolder) -> Any = {
    ObjectEffectViewRenderer()
}
