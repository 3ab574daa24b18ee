/*
 * Supplies a CameraSettings2 built from two scope-resolved dependencies, matched by constructor
 * parameter type.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.camera.control2.CameraSettings2

val CameraSettings2Definition: Scope.(ParametersHolder) -> CameraSettings2 = {
    CameraSettings2(get(), get())
}
