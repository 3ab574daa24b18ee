/*
 * Holds immutable flags for which camera screen controls are shown; it is the payload of the
 * CameraScreenState variants.
 */
package app.camera.listeners

class CameraStates(
    val isRecordEnabled: Boolean = false,
    val isBeautyVisible: Boolean = false,
    val isMultiRecordsVisible: Boolean = false,
    val isMuteMicVisible: Boolean = false,
    val isPipMode: Boolean = false,
    val speedVisibility: Int = 8,
    val isCameraInfoVisible: Boolean = false,
    val isTimerSelected: Boolean = false,
    val isGalleryVisible: Boolean = false,
    val isFlashlightVisible: Boolean = false,
    val controlsVisibility: Int = 8,
    val isMasksVisible: Boolean = false,
    val isBeautyMasksVisible: Boolean = false,
    val isMasksPathVisible: Boolean = false,
    val isMusicVisible: Boolean = false,
    val isSpeedRecordingVisible: Boolean = false,
    val isResetVisible: Boolean = false,
    val recordButtonVisibility: Int = 8,
    val isFinished: Boolean = false
)
