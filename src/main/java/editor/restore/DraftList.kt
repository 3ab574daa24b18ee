/*
 * Holds a list of drafts and the index of the current one, and converts the list to and from JSON.
 * toJson writes each draft's fields under fixed keys. getDraftsList reads the array back through
 * parseDraft, which substitutes defaults for some absent keys.
 */
package editor.restore

import android.net.Uri
import android.util.Log
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.data.Draft
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

internal class DraftList(
    val currentIndex: Int,
    val available: List<Draft>
) {

    companion object {

        /**
         * The parent is written only as its creation timestamp, and parseDraft never reads it
         * back; restored drafts always have a null parent.
         */
        fun toJson(drafts: DraftList): JSONObject {
            val jsonDrafts = drafts.available.map { draft ->
                JSONObject(
                    mapOf(
                        "sameDayIndex" to draft.sameDayIndex,
                        "preview" to draft.preview.uri.toString(),
                        "preview_rotation" to draft.preview.rotation.name,
                        "created_at" to draft.creationTimestampMs,
                        "dir" to draft.dir.absolutePath,
                        "duration" to draft.durationMs,
                        "parent" to draft.parent?.creationTimestampMs
                    )
                )
            }
            return JSONObject(
                mapOf(
                    "current" to drafts.currentIndex,
                    "available" to JSONArray(jsonDrafts)
                )
            )
        }

        /**
         * Reads what toJson writes: the current index and every available draft.
         */
        fun getDraftsList(json: JSONObject): DraftList {
            // getJSONArray and getInt throw JSONException if "available" or "current" is missing
            // or has the wrong type.
            val available = json.getJSONArray("available")
            return DraftList(
                json.getInt("current"),
                (0 until available.length()).map { parseDraft(available.getJSONObject(it)) }
            )
        }

        fun parseDraft(json: JSONObject): Draft {
            // The keys preview, created_at and dir are required and throw when absent. A missing
            // sameDayIndex or duration is logged and set to 0. A missing preview_rotation silently
            // falls back to ROTATION_0, but an unknown rotation name makes Rotation.valueOf throw.
            return Draft(
                sameDayIndex = if (json.has("sameDayIndex")) {
                    json.getInt("sameDayIndex")
                } else {
                    Log.w("DraftManager", "Missing property = sameDayIndex. Set default = 0")
                    0
                },
                preview = Draft.Preview(
                    uri = Uri.parse(json.getString("preview")),
                    rotation = Rotation.valueOf(
                        json.optString(
                            "preview_rotation",
                            Rotation.ROTATION_0.name
                        )
                    )
                ),
                creationTimestampMs = json.getLong("created_at"),
                dir = File(json.getString("dir")),
                durationMs = if (json.has("duration")) {
                    json.getLong("duration")
                } else {
                    Log.w("DraftManager", "Missing property = duration. Set default = 0")
                    0
                },
                parent = null
            )
        }
    }
}
