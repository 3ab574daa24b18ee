package vendor.sdk.modules.cameraui.view

/**
 * What the camera screen shows: the plain camera, a photo being taken, a recording, the PiP
 * settings, the speed picker, or an effect list of [effectTypeId] (1000 colour effects, 1001 masks; 0 for none).
 */
sealed class CameraViewState(val effectTypeId: Int = 0) {
    class Camera : CameraViewState()
    class TakePhoto : CameraViewState()
    class Recording : CameraViewState()
    class PipSettings : CameraViewState()
    class SpeedSelection : CameraViewState()
    class Effects(effectTypeId: Int) : CameraViewState(effectTypeId)
}
