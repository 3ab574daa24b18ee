/*
 * Base for events serialized as a JSON object holding a name string and a nested data object that
 * subclasses build.
 */
package app.analytics.external

import org.json.JSONObject

internal abstract class JsonAnalyticsEvent : AnalyticsEvent {

    abstract fun eventName(): String

    abstract fun buildData(): JSONObject

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("name", eventName())
            put("data", buildData())
        }
    }
}
