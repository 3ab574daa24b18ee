/*
 * The outcome of one API call as the repositories hand it to the view models: a status, the body
 * on success, and on error the message and HTTP code (0 when the call threw).
 */
package com.selrevel.networking.model

import org.json.JSONObject

data class ApiResource<out T>(
    val status: Status,
    val data: T?,
    val message: String? = null,
    val code: Int? = null
) {

    enum class Status { SUCCESS, ERROR, LOADING, EMPTY }

    companion object {
        /**
         * Error messages carry the server's JSON error body, possibly after a prefix and the
         * status text; returns its "message" field, or the text unchanged when there is none.
         */
        fun formatErrorMessage(message: String): String {
            val start = message.indexOf('{')
            if (start < 0) return message
            return try {
                JSONObject(message.substring(start)).optString("message").ifEmpty { message }
            } catch (e: Exception) {
                message
            }
        }
    }
}
