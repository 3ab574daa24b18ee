/*
 * Describes the stream's owner as read from JSON; badge is typed Any?, so Gson fills it with
 * generic maps, lists or primitives.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateStreamDataUserInfo(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("display_name") val displayName: String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("badge") val badge: Any? = null
)
