/*
 * Request body carrying a URL and an optional method override, serialized under the "url" and
 * "_method" keys.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PinLinkBody(
    @SerializedName("url") val url: String = "",
    @SerializedName("_method") val method: String? = "patch"
)
