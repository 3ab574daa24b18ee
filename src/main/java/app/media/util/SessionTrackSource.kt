/*
 * Exposes the session's selected track, backed by SessionStore, both as a direct read and as
 * LiveData. Reads convert the stored camera track parameters into TrackData, and writes convert
 * back, persist, then publish the value passed in. The LiveData is seeded from storage at
 * construction, so observers get the saved track right away.
 */
package app.media.util

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.effects.SerializableCameraTrackParams
import com.fenriro.sdk.core.data.TrackData

class SessionTrackSource(private val sessionSerializer: SessionStore) : TrackSource2 {

    private val trackLiveData = MutableLiveData<TrackData?>()

    private fun updateTrack(track: TrackData?) {
        // On the main thread the value is set at once. From other threads postValue delivers it
        // later on the main thread, so reading the LiveData value straight after may still show
        // the old track.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            trackLiveData.value = track
        } else {
            trackLiveData.postValue(track)
        }
    }

    override fun getTrack(): TrackData? {
        return sessionSerializer.loadSession()?.let {
            TrackData(
                id = it.id,
                title = it.title,
                localUri = it.localUri,
                artist = it.artist,
                fromMs = it.fromMs,
                toMs = it.toMs)
        }
    }

    override fun setTrack(track: TrackData?) {
        val currentSaved = sessionSerializer.loadSession()

        // If track is null, delete saved entry; otherwise keep the saved entry when the id matches
        val toSave =
            if (track == null) null
            else if (track.id == currentSaved?.id) currentSaved
            else SerializableCameraTrackParams(
                id = track.id,
                localUri = track.localUri,
                title = track.title,
                artist = track.artist,
                fromMs = track.fromMs,
                toMs = track.toMs)

        sessionSerializer.saveSession(toSave)
        updateTrack(track)
    }

    override fun getTrackLiveData() = trackLiveData

    /**
     * Placed after trackLiveData is declared, so the field exists when this runs; storage is read
     * once here.
     */
    init {
        updateTrack(getTrack())
    }
}
