/*
 * Callback interface with one method receiving the selected TrackData.
 */
package app.ui.ext

import com.fenriro.sdk.core.data.TrackData

interface TrackSelectionListener {
    fun onTrackSelected(track: TrackData)
}
