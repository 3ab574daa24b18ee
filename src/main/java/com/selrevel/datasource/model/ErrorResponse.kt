/*
 * Holds an error code and messages text, defaulting to zero and empty.
 */
package com.selrevel.datasource.model

import com.google.gson.annotations.SerializedName
class ErrorResponse {

    @SerializedName("code")
    var errorCode: Int = 0

    @SerializedName("messages")
    var messages: String = ""
}
