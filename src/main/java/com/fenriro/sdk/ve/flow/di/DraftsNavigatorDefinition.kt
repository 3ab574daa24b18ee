/*
 * Supplies a new DraftsNavigator, which needs no dependencies, each time Koin invokes this
 * definition.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.camera.ui.DraftsNavigator

val DraftsNavigatorDefinition: Scope.(ParametersHolder) -> DraftsNavigator = {
    DraftsNavigator()
}
