package app.common.util.extensions

import com.selrevel.networking.model.ApiResource
import org.json.JSONObject

/**
 * The server's first message for one form field of an error body (the GenericErrorResponse shape:
 * "message" and "errors" by field), else its overall message, else the error text unchanged.
 */
fun ApiResource<*>.getErrorMessage(field: String): String {
    val text = message ?: ""
    val start = text.indexOf('{')
    if (start < 0) return text
    return try {
        val body = JSONObject(text.substring(start))
        body.optJSONObject("errors")?.optJSONArray(field)?.optString(0)?.takeIf { it.isNotEmpty() }
            ?: ApiResource.formatErrorMessage(text)
    } catch (e: Exception) {
        text
    }
}
