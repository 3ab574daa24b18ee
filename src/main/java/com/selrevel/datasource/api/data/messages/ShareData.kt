/*
 * Gson model carrying one success flag, which is false unless the JSON sets it.
 */
package com.selrevel.datasource.api.data.messages

import com.google.gson.annotations.SerializedName

class ShareData {
    @SerializedName("success")
    var success = false
}
