/*
 * Stores camera recording metadata and session settings as JSON in the editor session directory,
 * handing each read and write to SessionJsonSerializer. Every method looks up the directory
 * through editorSessionHelper when it is called rather than caching it, so it follows whichever
 * session the helper reports at that moment. Recordings are identified by the Uri's last path
 * segment. addVideo writes entries that removeVideo later deletes, and getEffects reads back the
 * effect lists stored with all of them.
 */
package app.editor.model

import android.net.Uri
import app.media.effects.SerializableCameraRecording
import app.media.effects.SerializableCameraTrackParams
import app.media.util.SessionStore
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import org.json.JSONArray
import org.json.JSONObject

class CameraRecordingsStore(private val editorSessionHelper: EditorSessionHelper) : SessionStore {

    override fun addVideo(
        uri: Uri,
        effects: List<String>,
        pipApplied: Boolean,
        type: VideoSourceType,
        mute: Boolean,
        additionalAudioSourceUri: Uri,
    ) {
        // A Uri with no last path segment returns here, so nothing is written.
        val fileName = uri.lastPathSegment ?: return
        SessionJsonSerializer.serialize(
            editorSessionHelper.getDirectory(),
            SerializableCameraRecording(fileName, effects, pipApplied, type, mute, additionalAudioSourceUri)
        )
    }

    override fun removeVideo(uri: Uri) {
        // The same file-name key used by addVideo selects the entry to remove, and a Uri with no
        // last segment is ignored.
        val fileName = uri.lastPathSegment ?: return
        SessionJsonSerializer.removeCameraRecording(editorSessionHelper.getDirectory(), fileName)
    }

    override fun getDurationMs(): Long? {
        var result: Long? = null
        val json = SessionJsonSerializer.readRootJson(editorSessionHelper.getDirectory())
        // The value sits in a nested object stored under the same key, as setDurationMs writes it; a
        // missing object gives null.
        val jsonParams: JSONObject? = json.optJSONObject("maxCameraVideoDuration")
        if (null != jsonParams) {
            // runCatching turns a missing or non-numeric value into null rather than an exception.
            result = runCatching { jsonParams.getLong("maxCameraVideoDuration") }.getOrNull()
        }
        return result
    }

    override fun setDurationMs(duration: Long) {
        SessionJsonSerializer.syncSerialize(
            editorSessionHelper.getDirectory(),
            "maxCameraVideoDuration",
            JSONObject(mapOf("maxCameraVideoDuration" to duration))
        )
    }

    override fun getEffects(revert: Boolean): List<String> {
        val json = SessionJsonSerializer.readRootJson(editorSessionHelper.getDirectory())
        val recordingJson: JSONArray? = json.optJSONArray("cameraRecordings")
        val result: List<String> = recordingJson?.let {
            buildList {
                for (i in 0 until recordingJson.length()) {
                    val recording = recordingJson.getJSONObject(i)

                    // Recordings without an "effects" array are skipped, and the effects of all
                    // other recordings are joined in array order.
                    val effectsJsonArray = recording.optJSONArray("effects") ?: continue
                    for (j in 0 until effectsJsonArray.length()) {
                        add(effectsJsonArray.getString(j))
                    }
                }
            }
        } ?: emptyList()

        // When revert is false, each entry is cut at its first colon, so "a:b" becomes "a". An
        // entry with no colon is kept whole.
        if (!revert) {
            return result.map { it.substringBefore(":") }
        }
        return result
    }

    override fun clearSession() {
        val dir = editorSessionHelper.getDirectory()
        SessionJsonSerializer.clearCameraRecordings(dir)
    }

    override fun saveSession(transformParams: SerializableCameraTrackParams?) {
        val directory = editorSessionHelper.getDirectory()
        SessionJsonSerializer.serialize(directory, transformParams)
    }

    override fun loadSession(): SerializableCameraTrackParams? {
        return SessionJsonSerializer.readCameraTrack(editorSessionHelper.getDirectory())
    }
}
