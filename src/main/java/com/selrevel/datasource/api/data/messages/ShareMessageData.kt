/*
 * Pairs a shared message's type and string id with its attributes; attributes has no default, so
 * no parameterless constructor exists.
 */
package com.selrevel.datasource.api.data.messages

import com.google.gson.annotations.SerializedName

data class ShareMessageData(
        @SerializedName("type")
        var type: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("attributes")
        var attributes: ShareMessageAttributes
)
