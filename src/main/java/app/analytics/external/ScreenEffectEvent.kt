/*
 * Event whose JSON carries the given event name and a data object with the effect name and screen
 * name.
 */
package app.analytics.external

import org.json.JSONObject

internal class ScreenEffectEvent(
    private val name: String,
    private val effectName: String,
    private val screenName: String
) : JsonAnalyticsEvent() {

    override fun eventName(): String = name

    override fun buildData(): JSONObject {
        return JSONObject().apply {
            // This inner name key sits inside data, apart from the outer event name.
            put("name", effectName)
            put("screen", screenName)
        }
    }

}
