package app.camera.listeners

/**
 * Every field is val, so changing any flag means building a new instance. All Boolean flags
 * default to false.
 */
class CameraStates(
    val isRecording: Boolean = false,
    val isFlashOn: Boolean = false,
    val isTimerVisible: Boolean = false,
    val isHandsFreeVisible: Boolean = false,
    val isPhotoMode: Boolean = false,
    val cameraFacing: Int = 8,
    val isGridVisible: Boolean = false,
    val isZoomVisible: Boolean = false,
    val isBeautyVisible: Boolean = false,
    val isFiltersVisible: Boolean = false,
    val timerSeconds: Int = 8,
    val isMuted: Boolean = false,
    val isProcessing: Boolean = false,
    val isPreviewVisible: Boolean = false,
    val isSaving: Boolean = false,
    val isLocked: Boolean = false,
    val isEnabled: Boolean = false,
    val maxDurationSeconds: Int = 8,
    val isFinished: Boolean = false
)
