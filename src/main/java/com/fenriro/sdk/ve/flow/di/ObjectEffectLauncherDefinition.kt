/*
 * Supplies a new ObjectEffectLauncher, which takes no constructor dependencies, whenever Koin
 * invokes this definition.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ve.flow.observers.objecteffect.ObjectEffectLauncher

val ObjectEffectLauncherDefinition: Scope.(ParametersHolder) -> ObjectEffectLauncher = {
    ObjectEffectLauncher()
}
