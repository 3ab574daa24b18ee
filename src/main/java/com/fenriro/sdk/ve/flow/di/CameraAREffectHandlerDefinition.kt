package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.alvevo.data.source.ArEffectsRepositoryProvider
import com.fenriro.sdk.cameraui.data.CameraAREffectHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.camera.control.SdkManagerProvider
import app.camera.control2.CameraConfig

/**
 * Both paths come from the same CameraConfig. The qualifier strings must match their registrations
 * exactly, or resolution fails when this handler is created.
 */
val CameraAREffectHandlerDefinition: Scope.(ParametersHolder) -> CameraAREffectHandler = {
    val config: CameraConfig = get()
    CameraAREffectHandler(
        context = get(),
        sdkManagerProvider = get<SdkManagerProvider>(),
        shaderEffectsAssetsDir = config.effectsAssetsDir,
        shaderEffectApplicationMode = config.effectsAssetsPath,
        arEffectRepository = get<ArEffectsRepositoryProvider>().provide(),
        colorFilterOrderProvider = get(named("colorFilterOrderProvider")),
        effectOrderProvider = get(named("maskOrderProvider")),
        ioDispatcher = get(named("ioDispatcher")),
        effectHandlerFactory = get(),
        externalAnalyticsDispatcher = get()
    )
}
