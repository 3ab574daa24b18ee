package vendor.sdk.modules.cameraui.view

/** A video clip's recording: Idle, Starting, Recording, Stopping, and Stopped once its clip is in. */
sealed class VideoRecordingState {
    object Idle : VideoRecordingState()
    object Starting : VideoRecordingState()
    object Recording : VideoRecordingState()
    object Stopping : VideoRecordingState()
    object Stopped : VideoRecordingState()
}
