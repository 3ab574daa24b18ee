/*
 * Builds a TextEffectApplier from the CameraConfig and CameraAREffectHandler bound in the scope,
 * both resolved when the definition runs.
 */
package com.fenriro.sdk.ve.flow.di

import app.camera.control2.CameraConfig
import app.camera.control2.TextEffectApplier
import com.fenriro.sdk.cameraui.data.CameraAREffectHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TextEffectApplierDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Both types must be registered in the scope, or these lookups fail.
        val cameraConfig = scope.get<CameraConfig>()
        val cameraArEffectHandler: CameraAREffectHandler = scope.get()
        return TextEffectApplier(
            cameraConfig,
            cameraArEffectHandler
        )
    }
}
