package app.camera.control2

import com.fenriro.android.sdk.camera.CameraFpsMode

/**
 * Fields declared var can change after construction, but videoDurations reads
 * maxRecordedTotalVideoDurationMs only at construction. Later changes to the maximum therefore
 * leave the list as it was. With the defaults the list is 120000, 60000, 30000 and 15000 ms,
 * largest first.
 */
data class CameraConfig(

    /**
     * Minimum video total duration in milliseconds.
     */
    var minRecordedTotalVideoDurationMs: Long = 3 * 1000L /* 3 seconds */,

    /**
     * Maximum video total duration in milliseconds.
     */
    var maxRecordedTotalVideoDurationMs: Long = 2 * 60 * 1000L /* 2 minutes */,

    /**
     * Enable video duration switcher option in video capture mode
     */
    var supportsVideoDurationSwitcher: Boolean = true,

    /**
     * Enable flashlight option in video capture mode
     */
    var supportsFlashlight: Boolean = true,

    /**
     * Enable mute microphone option in video capture mode
     */
    var supportsMuteMic: Boolean = true,

    /**
     * Enable recording multiple video records
     */
    var supportsMultiRecords: Boolean = true,

    /**
     * Take photo instead of video on shutter button tap
     */
    var takePhotoOnTap: Boolean = false,

    /**
     * Enable speed recording option (change frames speed)
     */
    var supportsSpeedRecording: Boolean = true,

    /**
     * Enable external music option in video capture mode
     */
    var supportsExternalMusic: Boolean = true,

    /**
     * Minimum video chunk duration in milliseconds.
     */
    var minRecordedChunkVideoDurationMs: Long = 1 * 1000L /* 1 second */,



    /**
     * Beauty mask asset name.
     */
    val fenriroMaskBeauty: String? = "Beauty",


    /**
     * Set assets folder with masks.
     */
    val fenriroMasksAssetsPath: String? = "effects",

    /**
     * Set assets folder with color effects.
     */
    val fenriroColorEffectsAssetsPath: String? = "luts",

    /**
     * Count of colors on a page for text on masks.
     */
    val textOnMaskColorCountOnPage: Int = -1,


    /**
     * Show camera info and performance.
     */
    val showCameraInfoAndPerformance: Boolean = false,

    /**
     * Switch facing by double tap
     */
    var switchFacingOnDoubleTap: Boolean = true,

    /**
     * Camera FPS mode.
     */
    val cameraFpsMode: CameraFpsMode = CameraFpsMode.FIXED,

    /**
     * If `isStartFrontFacingFirst` is true, front camera will be started;
     * if false, back camera.
     */
    var isStartFrontFacingFirst: Boolean = true,

    /**
     * If `isSaveLastCameraFacing` is true, the last camera facing is saved.
     */
    var isSaveLastCameraFacing: Boolean = true,

    /**
     * If true allows to switch  between front and back cameras.
     */
    var supportsSwitchFacing: Boolean = true,

    /**
     * Enable audio rate equals video speed option
     */
    var supportsAudioRateEqualsVideoSpeed: Boolean = false,

    /**
     * Flag for enabling gallery item in camera ui
     */
    var supportsGallery: Boolean = true,

    /**
     * Selectable video durations in milliseconds.
     */
    val videoDurations: List<Long> = listOf(maxRecordedTotalVideoDurationMs,
        1 * 60 * 1000L,
        30 * 1000L,
        15 * 1000L
    ),
) {
    /**
     * True only when a masks folder is set. Null and an empty string both count as no folder, so
     * callers need no second check.
     */
    fun hasMasksAssetsPath(): Boolean {
        return !fenriroMasksAssetsPath.isNullOrEmpty()
    }
}
