/*
 * Provides true when CameraConfig reports no multi-record support, for example
 * supportsMultiRecords false gives true.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.camera.control2.CameraConfig

/**
 * The type is declared nullable, yet the value is never null because it negates a resolved flag.
 */
val MultiRecordsDisabledDefinition: Scope.(ParametersHolder) -> Boolean? = {
    val config: CameraConfig = get()
    val isDisabledMultiRecords = !config.supportsMultiRecords
    isDisabledMultiRecords
}
