package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.alvevo.data.source.ArEffectsRepositoryProvider
import com.fenriro.sdk.cameraui.data.CameraAREffectHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.camera.control.SdkManagerProvider
import app.camera.control2.CameraConfig

/**
 * The masks' assets path and the beauty mask's name come from the CameraConfig. The qualifier strings must match their registrations
 * exactly, or resolution fails when this handler is created.
 */
internal val CameraAREffectHandlerDefinition: Scope.(ParametersHolder) -> CameraAREffectHandler = {
    val config: CameraConfig = get()
    CameraAREffectHandler(
        context = get(),
        sdkManagerProvider = get<SdkManagerProvider>(),
        licenseKey = config.fenriroMasksAssetsPath,
        clientId = config.fenriroMaskBeauty,
        arEffectsRepository = get<ArEffectsRepositoryProvider>().provide(),
        colorFilterOrderProvider = get(named("colorFilterOrderProvider")),
        maskOrderProvider = get(named("maskOrderProvider")),
        ioDispatcher = get(named("ioDispatcher")),
        effectPlayerActionDataManager = get(),
        externalSdkAnalyticsDispatcher = get()
    )
}
