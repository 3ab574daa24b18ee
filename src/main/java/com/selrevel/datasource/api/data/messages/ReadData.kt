/*
 * Gson model echoing a resource's id and type, which default to zero and empty.
 */
package com.selrevel.datasource.api.data.messages

import com.google.gson.annotations.SerializedName

class ReadData {
    @SerializedName("id")
    var id = 0
    @SerializedName("type")
    var type = ""
}
