/*
 * Bundles an auto-cut track with its download state and playing flag.
 */
package app.autocut.dialog

import app.editor.export.autocut.AutoCutTrack

data class AutoCutTrackWithState(
    val downloadingState: AutoCutDownloadState,
    val isPlaying: Boolean,
    val autoCutTrack: AutoCutTrack
)
