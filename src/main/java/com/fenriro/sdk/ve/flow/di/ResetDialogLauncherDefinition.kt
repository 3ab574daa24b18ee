/*
 * Supplies a ResetDialogLauncher built around one dependency resolved from the Koin scope.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.camera.listeners.reset.ResetDialogLauncher

val ResetDialogLauncherDefinition: Scope.(ParametersHolder) -> ResetDialogLauncher = {
    ResetDialogLauncher(get())
}
