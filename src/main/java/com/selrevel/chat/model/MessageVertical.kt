/*
 * Holds display fields for a vertical, filled by Gson, with every property defaulting to an empty
 * string.
 */
package com.selrevel.chat.model

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: name fills title, deeplink fills url and thumbnail
 * fills campImage.
 */
data class MessageVertical(
    @SerializedName("name")
    val title: String = "",
    @SerializedName("site")
    val site: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("interests")
    val interest: String = "",
    @SerializedName("deeplink")
    val url: String = "",
    @SerializedName("thumbnail")
    val campImage: String = ""
)
