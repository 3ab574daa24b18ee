/*
 * Gson model of a reply holding a numeric status and url.
 */
package com.selrevel.datasource.api.data.endavo

import com.google.gson.annotations.SerializedName

class EndavoResponse {
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("url")
    var url: String = ""
}
