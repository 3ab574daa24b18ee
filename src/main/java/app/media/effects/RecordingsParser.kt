/*
 * Reads the cameraRecordings array of a root JSON object into SerializableCameraRecording values,
 * using a default for each missing field. A missing array yields an empty list, and entries whose
 * uri is missing or empty are dropped.
 */
package app.media.effects

import android.net.Uri
import com.fenriro.sdk.core.domain.VideoSourceType
import org.json.JSONObject

object RecordingsParser {
    fun parseRecordings(rootJson: JSONObject): List<SerializableCameraRecording> {
        val camRecordsArray = rootJson.optJSONArray("cameraRecordings") ?: return emptyList()
        val recordings = mutableListOf<SerializableCameraRecording>()

        for (i in 0 until camRecordsArray.length()) {
            // getJSONObject throws JSONException when an element is not an object, so one
            // malformed entry stops the whole parse.
            val recordJson = camRecordsArray.getJSONObject(i)
            val uri = recordJson.optString("uri", "")
            val pipApplied = recordJson.optBoolean("pipApplied", false)
            
            val typeString = recordJson.optString("type", "")
            // The type name is matched only against the first five VideoSourceType values; an
            // unknown or missing name falls back to CAMERA.
            val type = VideoSourceType.values()
                .take(5)
                .firstOrNull { it.name == typeString } ?: VideoSourceType.CAMERA

            // Non-string effect entries become empty strings and are filtered out along with empty
            // ones; a missing effects array gives no effects.
            val effects = recordJson.optJSONArray("effects")?.let { array ->
                List(array.length()) { index ->
                    array.get(index) as? String ?: ""
                }.filter { it.isNotEmpty() }
            } ?: emptyList()

            // Audio is assumed present unless containsAudio is explicitly false.
            val containsAudio = recordJson.optBoolean("containsAudio", true)
            val additionalAudioSourceUriString = recordJson.optString("additionalAudioSourceUri", "")
            // A missing or empty additional audio URI becomes Uri.EMPTY instead of a parsed URI.
            val additionalSourceUri = if (additionalAudioSourceUriString.isEmpty()) Uri.EMPTY else Uri.parse(additionalAudioSourceUriString)

            if (uri.isNotEmpty()) {
                recordings.add(
                    SerializableCameraRecording(
                        uri = uri,
                        effects = effects,
                        pipApplied = pipApplied,
                        type = type,
                        containsAudio = containsAudio,
                        additionalAudioSourceUri = additionalSourceUri
                    )
                )
            }
        }

        return recordings
    }
}
