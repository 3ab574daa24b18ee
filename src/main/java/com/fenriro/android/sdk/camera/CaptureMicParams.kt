package com.fenriro.android.sdk.camera

/**
 * Audio capture state flags combination of that gives audio processing behavior.
 */
enum class CaptureMicParams(
    val shouldCaptureMic: Boolean,
    val enableEchoCanceler: Boolean
) {

    /**
     * Disables audio capturing.
     * Results in no audio processing overhead.
     */
    NO_CAPTURE(shouldCaptureMic = false, enableEchoCanceler = false),

    /**
     * Enables audio capturing.
     */
    CAPTURE(shouldCaptureMic = true, enableEchoCanceler = false),

    /**
     * Enables audio capturing with echo canceller feature.
     */
    CAPTURE_WITH_ECHO_CANCELER(shouldCaptureMic = true, enableEchoCanceler = true)
}
