/*
 * Supplies the camera settings as one CameraConfig, which the module registers as a single, so
 * every consumer shares the same values.
 */
package com.selrevel.refactor.di.fenriro

import com.fenriro.android.sdk.camera.CameraFpsMode
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.camera.control2.CameraConfig

/**
 * The values are given by name; the parameters not named here (duration switcher, switch facing,
 * gallery, video durations) keep CameraConfig's defaults.
 */
object CameraConfigDefinition : Function2<Scope, ParametersHolder?, Any?> {
    /**
     * Every argument is a literal, so nothing is read from the scope; the fields with the Ms
     * suffix get 3000, 120000 and 1000, that is 3 s, 2 min and 1 s.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): CameraConfig = CameraConfig(
        minRecordedTotalVideoDurationMs = 3000L, maxRecordedTotalVideoDurationMs = 120000L,
        supportsFlashlight = true, supportsMuteMic = true, supportsMultiRecords = true, takePhotoOnTap = true,
        supportsSpeedRecording = true, supportsExternalMusic = true, minRecordedChunkVideoDurationMs = 1000L,
        fenriroMaskBeauty = "Beauty", fenriroMasksAssetsPath = "effects", fenriroColorEffectsAssetsPath = "luts",
        textOnMaskColorCountOnPage = -1, showCameraInfoAndPerformance = false, switchFacingOnDoubleTap = true,
        cameraFpsMode = CameraFpsMode.FIXED, isStartFrontFacingFirst = true, isSaveLastCameraFacing = true,
        supportsAudioRateEqualsVideoSpeed = true
    )
}
