/*
 * Gson model of error texts for the name and email fields, plus a general message.
 */
package com.selrevel.datasource.api.data.auth

import com.google.gson.annotations.SerializedName

class AuthErrorMessage {

    @SerializedName("name")
    var name: String = ""

    @SerializedName("email")
    var email: String = ""

    @SerializedName("message")
    var message: String = ""
}
