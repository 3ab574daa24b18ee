package app.export.util

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

/**
 * The object under [key], or null (with a warning) when the key is missing or its value is not a
 * JSON object. The Kotlin form of EditorUtilsKt.getJsonObjectOrNull, which the licence token
 * parser calls as an extension.
 */
fun JSONObject.getJsonObjectOrNull(key: String): JSONObject? =
    try {
        getJSONObject(key)
    } catch (e: JSONException) {
        Log.w("TokenParser", "Key: $key not exist")
        null
    }
