/*
 * Parses an error text ending in a JSON body into a message and a map of field names to error
 * strings, and renders that map as text. getErrorMessageFromString parses both parts and returns
 * placeholder results on failure, getMessageFromString reads only the message, and showMessages
 * formats the map.
 */
package com.selrevel.model

import android.util.Log
import app.helpers.json.extensions.toStringIterable
import com.instabug.crash.CrashReporting
import com.instabug.crash.models.IBGNonFatalException
import org.json.JSONException
import org.json.JSONObject

data class ErrorMessage(
    val message: String,
    val errors: Map<String, List<String>>
) {
    companion object {
        fun getErrorMessageFromString(message: String): ErrorMessage {
            try {
                // Text before the first brace is dropped, so `422 {"message":...}` parses from its
                // brace; with no brace a placeholder is returned.
                val messageStartIndex = message.indexOfFirst { it == '{' }
                if (messageStartIndex != -1) {
                    val cleanJsonString = message.substring(messageStartIndex)
                    val jsonObject = JSONObject(cleanJsonString)
                    val message = jsonObject.getString("message")
                    // A missing "message" or "errors", or a field value that is not an array,
                    // throws JSONException and lands in the catch below.
                    val errorsJsonObject = jsonObject.getJSONObject("errors")
                    val errorsMap = mutableMapOf<String, List<String>>()

                    val keys = errorsJsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val errorsArray = errorsJsonObject.getJSONArray(key)
                        val errorsList = errorsArray.toStringIterable().map { it }
                        errorsMap[key] = errorsList
                    }

                    return ErrorMessage(message, errorsMap)
                } else {
                    // Handle case where the JSON starting point is not found
                    return ErrorMessage("Invalid error message format", emptyMap())
                }
            } catch (e: JSONException) {
                // Only JSONException is caught: it is logged, reported to Instabug as non-fatal,
                // and a placeholder with no errors is returned.
                Log.e("ErrorMessageParser", "Error parsing JSON: ${e.message}", )
                // Report the parsing failure as a non-fatal crash
                CrashReporting.report(
                    IBGNonFatalException(e, emptyMap(), null, IBGNonFatalException.Level.ERROR, null)
                )
                return ErrorMessage("Error parsing error message", emptyMap())
            }
        }

        fun getMessageFromString(message: String): ErrorMessage {
            val messageStartIndex = message.indexOfFirst { it == '{' }
            // Parse failures are not caught here and reach the caller; the errors map is always
            // empty.
            val cleanJsonString = message.substring(messageStartIndex, message.length)
            val jsonObject = JSONObject(cleanJsonString)
            val message = jsonObject.getString("message")
            val map = mutableMapOf<String, List<String>>()
            return ErrorMessage(message, map)
        }

        fun showMessages(message: ErrorMessage): String {
            val messageBuilder = StringBuilder()
            for ((index, entry) in message.errors.entries.withIndex()) {
                messageBuilder.append("${entry.key}: \n")
                for (value in  entry.value) {
                    messageBuilder.append("${value}\n")
                }
                // A blank line separates groups but none follows the last: {email:[taken],
                // name:[short]} gives "email: \ntaken\n\nname: \nshort\n".
                if (index + 1 != message.errors.size) messageBuilder.append("\n")
            }
            return messageBuilder.toString()
        }
    }
}
