/*
 * Passes each picked track, unchanged, to the fragment's onTrackSelected.
 */
package com.fenriro.sdk.cameraui.ui

import com.fenriro.sdk.core.data.TrackData

internal class PickMusicFromSourceCallback(private val fragment: CameraFragment) : (TrackData) -> Unit {
    override fun invoke(track: TrackData) = fragment.onTrackSelected(track)
}
