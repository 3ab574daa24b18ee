/*
 * Error body with a numeric code and per-field messages; messages is lateinit.
 */
package com.selrevel.datasource.api.data.post.loves

import com.google.gson.annotations.SerializedName

class LovesError {

    @SerializedName("code")
    var errorCode: Int = 0

    @SerializedName("messages")
    lateinit var messages: LovesErrorMessage
}
