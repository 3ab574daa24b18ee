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

    override fun createSession(
        uri: Uri,
        effects: List<String>,
        pipApplied: Boolean,
        type: VideoSourceType,
        mute: Boolean,
        additionalAudioSourceUri: Uri,
    ) {
        // A Uri without a last path segment is ignored and nothing is written.
        val fileName = uri.lastPathSegment ?: return
        SessionJsonSerializer.serialize(
            editorSessionHelper.directory,
            SerializableCameraRecording(fileName, effects, pipApplied, type, mute, additionalAudioSourceUri)
        )
    }

    override fun setAudioUri(uri: Uri) {
        // Removes the camera recording whose name is this Uri's last path segment; a Uri without
        // one changes nothing.
        val fileName = uri.lastPathSegment ?: return
        SessionJsonSerializer.removeCameraRecording(editorSessionHelper.directory, fileName)
    }

    override fun getDuration(): Long? {
        var result: Long? = null
        val json = SessionJsonSerializer.readRootJson(editorSessionHelper.directory)
        // The value sits in a nested object stored under the same key, as setDuration writes it; a
        // missing object gives null.
        val jsonParams: JSONObject? = json.optJSONObject("maxCameraVideoDuration")
        if (null != jsonParams) {
            // runCatching turns a missing or non-numeric value into null instead of throwing.
            result = runCatching { jsonParams.getLong("maxCameraVideoDuration") }.getOrNull()
        }
        return result
    }

    override fun setDuration(duration: Long) {
        SessionJsonSerializer.writeRootValue(
            editorSessionHelper.directory,
            "maxCameraVideoDuration",
            JSONObject(mapOf("maxCameraVideoDuration" to duration))
        )
    }

    /**
     * Collects the effect strings of all recordings into one list, keeping array order.
     */
    override fun getFilePaths(revert: Boolean): List<String> {
        val json = SessionJsonSerializer.readRootJson(editorSessionHelper.directory)
        val recordingJson: JSONArray? = json.optJSONArray("cameraRecordings")
        // A session without a "cameraRecordings" array yields an empty list.
        val result: List<String> = recordingJson?.let {
            buildList {
                for (i in 0 until recordingJson.length()) {
                    val recording = recordingJson.getJSONObject(i)

                    // Recordings without an "effects" array add nothing.
                    val effectsJsonArray = recording.optJSONArray("effects") ?: continue
                    for (j in 0 until effectsJsonArray.length()) {
                        add(effectsJsonArray.getString(j))
                    }
                }
            }
        } ?: emptyList()

        if (!revert) {
            // Each entry is cut at its first colon, so "a.mp4:x" becomes "a.mp4"; an entry without
            // a colon stays whole.
            return result.map { it.substringBefore(":") }
        }
        return result
    }

    override fun clearSession() {
        val dir = editorSessionHelper.directory
        SessionJsonSerializer.clearCameraRecordings(dir)
    }

    override fun saveSession(transformParams: SerializableCameraTrackParams?) {
        val directory = editorSessionHelper.directory
        SessionJsonSerializer.serialize(directory, transformParams)
    }

    override fun loadSession(): SerializableCameraTrackParams? {
        return SessionJsonSerializer.readCameraTrack(editorSessionHelper.directory)
    }
}
