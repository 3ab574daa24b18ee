/*
 * Supplies a CameraPreference built from one dependency resolved from the Koin scope.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.camera.control2.CameraPreference

val CameraPreferenceDefinition: Scope.(ParametersHolder) -> CameraPreference = {
    CameraPreference(get())
}
