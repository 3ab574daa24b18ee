/*
 * Models track list loading: idle, loading, or success carrying the track list.
 */
package app.editor.export.autocut

sealed class AutoCutTracksState {

    object Idle : AutoCutTracksState()

    object Loading : AutoCutTracksState()

    data class Success(val listOfTracks: List<AutoCutTrack>) : AutoCutTracksState()
}
