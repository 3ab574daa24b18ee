/*
 * Builds an analytics event named export_video whose data is a JSON object holding the given mask
 * strings under the key masks.
 */
package app.export

import app.analytics.external.JsonAnalyticsEvent
import org.json.JSONArray
import org.json.JSONObject

internal class ExportMasksRequest(private val masks: List<String>) : JsonAnalyticsEvent() {

    private val type = "export_video"

    override fun eventName(): String = type

    override fun buildData(): JSONObject {
        return JSONObject().put("masks", JSONArray(masks))
    }
}
