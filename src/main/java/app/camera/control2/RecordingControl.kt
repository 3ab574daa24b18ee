/*
 * Contract for a recording control view. Its owner pushes capture states and record commands into
 * it, and registers callbacks for capture clicks, dismissal and a boolean result.
 */
package app.camera.control2

import app.media.util.ViewProvider

interface RecordingControl : ViewProvider {
    fun setState(state: CaptureState)

    fun switchFacing()

    fun onCaptureClick(callback: () -> Unit)

    fun onRecordCommand(command: RecordCommand)

    fun onDismiss(callback: () -> Unit)

    fun onResultChanged(callback: (Boolean) -> Unit)

    sealed class CaptureState {
        object Ready : CaptureState()
        object Countdown : CaptureState()
        object Recording : CaptureState()
        object Processing : CaptureState()
        object Failed: CaptureState()
    }

    sealed class RecordCommand {
        /**
         * Carries the duration cap and the remaining allowance as separate values, both in
         * milliseconds.
         */
        data class StartRecord(val maxDurationMs: Long, val availableDurationMs: Long) : RecordCommand()
        object StopRecord : RecordCommand()
        object CancelRecord : RecordCommand()
    }
}
