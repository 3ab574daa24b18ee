/*
 * Supplies a SessionParamsLoader built from one dependency resolved from the Koin scope.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import camera.ui.session.SessionParamsLoader

val SessionParamsLoaderDefinition: Scope.(ParametersHolder) -> SessionParamsLoader = {
    SessionParamsLoader(get())
}
