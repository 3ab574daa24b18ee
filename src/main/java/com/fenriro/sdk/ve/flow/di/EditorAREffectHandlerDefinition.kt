/*
 * Builds an EditorAREffectHandler from CameraConfig's masks assets path plus the AR effects
 * repository, order providers, color generator and analytics dispatcher taken from the Koin scope.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.alvevo.data.source.ArEffectsRepositoryProvider
import com.fenriro.sdk.veui.data.EditorAREffectHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.camera.control2.CameraConfig

/**
 * The two order providers are found by the named qualifiers colorFilterOrderProvider and
 * maskOrderProvider, which must match their registrations exactly; the repository is whatever
 * provide() returns on the resolved ArEffectsRepositoryProvider each time this runs.
 */
internal val EditorAREffectHandlerDefinition: Scope.(ParametersHolder) -> EditorAREffectHandler = {
    val config: CameraConfig = get()
    EditorAREffectHandler(
        context = get(),
        overlayServiceId = 1000,
        musicMaskName = config.fenriroMasksAssetsPath,
        arEffectsRepository = get<ArEffectsRepositoryProvider>().provide(),
        colorFilterOrderProvider = get(named("colorFilterOrderProvider")),
        maskOrderProvider = get(named("maskOrderProvider")),
        colorGenerator = get(),
        externalSdkAnalyticsDispatcher = get()
    )
}
