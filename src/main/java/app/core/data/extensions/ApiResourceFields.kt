package app.core.data.extensions

import com.selrevel.networking.model.ApiResource
import org.json.JSONObject

/**
 * Reads one field of the server's JSON error body, which an error resource carries at the end of
 * its message; empty when the message holds no such body or field.
 */
fun ApiResource<*>.getField(name: String): String {
    val text = message ?: return ""
    val start = text.indexOf('{')
    if (start < 0) return ""
    return try {
        JSONObject(text.substring(start)).optString(name)
    } catch (e: Exception) {
        ""
    }
}
