/*
 * Two shapes of an auth reply: Success carries data and included, Error carries an error object.
 */
package com.selrevel.datasource.api.data.auth

import com.google.gson.annotations.SerializedName

abstract class AuthResponse {

    class Success : AuthResponse() {
        @SerializedName("data")
        lateinit var data: AuthData

        @SerializedName("included")
        lateinit var included: AuthIncluded
    }

    class Error : AuthResponse() {
        @SerializedName("error")
        lateinit var error: AuthError

        /**
         * Returns an empty string when Gson never set error.
         */
        fun getMessage() = if (::error.isInitialized) error.messages.message else ""
    }
}
