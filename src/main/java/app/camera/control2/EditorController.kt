/*
 * Declares what an editor host offers its callers: the current session and a stack of sessions,
 * the output file, clearing recordings, exporting a draft, and playback controls for speed,
 * overlay, position and seeking.
 */
package app.camera.control2

import android.net.Uri
import app.media.audio.MediaSourceInfo
import com.fenriro.sdk.core.data.Session
import com.fenriro.sdk.core.domain.VideoSourceType
import java.io.File
import java.util.Stack

interface EditorController {
    fun getSession(): Session?
    fun getSessionStack(): Stack<Session>
    fun getOutputFile(): File
    fun clearAllRecordings(): Boolean
    fun exportVideo(
        draftId: Uri,
        texts: List<String>,
        enableAudioTrack: Boolean,
        exportSource: VideoSourceType,
        setupSession: Boolean,
        successScreenSourceScreen: Uri
    )

    fun trySetSpeed(speedRatio: Long, playRate: Float): Boolean

    fun isPlaying(): Boolean
    fun setOverlay(source: MediaSourceInfo)
    fun getCurrentPosition(): Long?
    fun seekTo(position: Long)
}
