package app.camera.control2

/**
 * The handlers here cast it to CameraFragment.
 */
interface CameraHandler
