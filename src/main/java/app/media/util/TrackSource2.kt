/*
 * Reads, observes and sets the current track; null means no track is set.
 */
package app.media.util

import androidx.lifecycle.LiveData
import com.fenriro.sdk.core.data.TrackData

interface TrackSource2 {
    fun getTrack(): TrackData?
    fun getTrackLiveData(): LiveData<TrackData?>
    fun setTrack(track: TrackData?)
}
