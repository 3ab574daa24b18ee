/*
 * Loading, idle, or loaded-tracks states for the auto-cut track list.
 */
package app.autocut.dialog

sealed class AutoCutTracksState {
    object Loading : AutoCutTracksState()
    object Idle : AutoCutTracksState()
    data class Success(val listOfTracks : List<AutoCutTrackWithState>) : AutoCutTracksState()
}
