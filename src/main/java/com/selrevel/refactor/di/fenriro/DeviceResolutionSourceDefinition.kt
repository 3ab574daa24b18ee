package com.selrevel.refactor.di.fenriro

import app.video.export.DeviceResolutionSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.media.HardwareClassProvider

/**
 * getHardwareClass() is called once, when the single is first created. Its result is stored as a plain value.
 */
object DeviceResolutionSourceDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): DeviceResolutionSource = DeviceResolutionSource(
        scope.get<HardwareClassProvider>().getHardwareClass()
    )
}
