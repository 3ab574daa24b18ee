/*
 * Top-level envelope that Gson fills from a response's data key.
 */
package com.selrevel.datasource.api.data.messages

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShareModel(
        @SerializedName("data")
        val ShareMessageData: ShareMessageData
)
