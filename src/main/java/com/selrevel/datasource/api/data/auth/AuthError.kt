/*
 * Gson model of an auth error: a numeric code and its messages.
 */
package com.selrevel.datasource.api.data.auth

import com.google.gson.annotations.SerializedName

class AuthError {

    @SerializedName("code")
    var errorCode: Int = 0

    @SerializedName("messages")
    lateinit var messages: AuthErrorMessage
}
