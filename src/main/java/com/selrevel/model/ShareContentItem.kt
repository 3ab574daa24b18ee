/*
 * Pairs a tag with a URL, both mapped by Gson and both defaulting to empty strings.
 */
package com.selrevel.model

import com.google.gson.annotations.SerializedName

data class ShareContentItem(
    @SerializedName("tag") val tag: String = "",
    @SerializedName("url") val url: String = ""
)
