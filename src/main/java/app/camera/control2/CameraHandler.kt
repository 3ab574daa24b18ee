package app.camera.control2

import androidx.fragment.app.Fragment

/**
 * The handlers here cast it to CameraFragment.
 */
interface CameraHandler {
    /** Shows a dialog or sheet of the camera (the hands-free dialog) over the camera. */
    fun showChildFragment(fragment: Fragment, tag: String)

    /** The timer chosen for the next recording. */
    fun onTimerStateChanged(state: TimerEntry)
}
