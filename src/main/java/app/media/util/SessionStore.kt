/*
 * Persistence contract for a session. It stores the saved camera track parameters, the recorded
 * videos with their effects, mute state, source type and preview, the session duration and the
 * effect names.
 */
package app.media.util

import android.net.Uri
import app.media.effects.SerializableCameraTrackParams
import com.fenriro.sdk.core.domain.VideoSourceType

interface SessionStore {
    fun loadSession(): SerializableCameraTrackParams?
    fun clearSession()
    /**
     * Passing null clears the stored track; SessionTrackSource does this when its track is set to
     * null.
     */
    fun saveSession(track: SerializableCameraTrackParams?)
    fun addVideo(
        videoUri: Uri,
        effects: List<String>,
        isMuted: Boolean,
        sourceType: VideoSourceType,
        isSlideshow: Boolean,
        previewUri: Uri
    )
    fun removeVideo(videoUri: Uri)
    fun getDurationMs(): Long?
    fun setDurationMs(durationMs: Long)
    fun getEffects(all: Boolean): List<String>
}
