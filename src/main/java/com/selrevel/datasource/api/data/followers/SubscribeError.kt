/*
 * Gson model of a subscribe error: a numeric code plus its messages object.
 */
package com.selrevel.datasource.api.data.followers

import com.google.gson.annotations.SerializedName

class SubscribeError {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("messages")
    lateinit var messages: SubscribeMessages
}
