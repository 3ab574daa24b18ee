package app.camera.gesture

/**
 * The camera's zoom level that pinch gestures accumulate (CameraGesturesView keeps it within
 * 0..1000), shared by every gesture view.
 */
object PinchZoom {
    @JvmStatic
    var level: Float = 0f
}
