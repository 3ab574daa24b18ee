/*
 * Title, message and icon strings read by Gson, each defaulting to empty.
 */
package com.selrevel.model

import com.google.gson.annotations.SerializedName

data class ForceUpdateStyle(
    @SerializedName("title") val title: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("icon") val icon: String = ""
)
