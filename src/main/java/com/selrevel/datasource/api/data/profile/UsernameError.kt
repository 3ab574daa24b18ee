/*
 * Gson model of a username error: the integer code key, read as errorCode, plus a nested
 * UsernameMessage.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
class UsernameError {
    @SerializedName("code") var errorCode: Int = 0
    @SerializedName("messages") lateinit var messages: UsernameMessage
}
