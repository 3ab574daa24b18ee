/*
 * Gson envelope whose data key carries a LovesPusherData payload.
 */
package com.selrevel.chat.model

import com.google.gson.annotations.SerializedName

data class PusherLovesMessageItemWrapper(
    @SerializedName("data") var data: LovesPusherData
)
