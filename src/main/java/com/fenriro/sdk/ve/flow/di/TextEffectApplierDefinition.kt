package com.fenriro.sdk.ve.flow.di

import app.camera.control2.CameraConfig
import app.camera.control2.TextEffectApplier
import com.fenriro.sdk.cameraui.data.CameraAREffectHandler
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

/**
 * Both dependencies come from the given scope. If either has no binding, resolution fails before
 * the applier is built.
 */
object TextEffectApplierDefinition : Function2<Scope, ParamsHolder, Any> {
    override fun invoke(scope: Scope, it: ParamsHolder): Any {
        val cameraConfig = scope.get<CameraConfig>()
        val cameraArEffectHandler: CameraAREffectHandler = scope.get()
        return TextEffectApplier(
            cameraConfig,
            cameraArEffectHandler
        )
    }
}
