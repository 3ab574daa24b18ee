/*
 * Models the camera screen as a closed set of states, so a when over CameraScreenState can cover
 * every case without an else branch. Every state except Closed carries a CameraStates snapshot of
 * control visibility, and the two timer states also carry the chosen TimerEntry.
 */
package app.camera.listeners

import app.camera.control2.TimerEntry

sealed class CameraScreenState {
    class CameraScreenStateLoading(
        val states: CameraStates = CameraStates()
    ) : CameraScreenState()

    class CameraScreenStateIdle(
        val states: CameraStates = CameraStates()
    ) : CameraScreenState()

    class CameraScreenStateRecording(
        val states: CameraStates = CameraStates()
    ) : CameraScreenState()

    class CameraScreenStateTimer(
        val timerEntry: TimerEntry,
        val states: CameraStates = CameraStates()
    ) : CameraScreenState()

    class CameraScreenStateReady(
        val states: CameraStates = CameraStates()
    ) : CameraScreenState()

    class CameraScreenStateCapture(
        val states: CameraStates = CameraStates()
    ) : CameraScreenState()

    class CameraScreenStateWithStates(
        val states: CameraStates = CameraStates()
    ) : CameraScreenState()

    /**
     * Closed is a singleton with no CameraStates, so code that reads states has to handle it
     * separately.
     */
    object CameraScreenStateClosed : CameraScreenState()

    class CameraScreenStateTimerPreview(
        val timerEntry: TimerEntry,
        val states: CameraStates = CameraStates()
    ) : CameraScreenState()

    class CameraScreenStatePreview(
        val states: CameraStates = CameraStates()
    ) : CameraScreenState()

}
