/*
 * Three download states a track row in the auto-cut list can show.
 */
package app.autocut.dialog

sealed class AutoCutDownloadState {
    object IdleState : AutoCutDownloadState()
    object DownloadingState : AutoCutDownloadState()

    object AcceptedState : AutoCutDownloadState()
}
