/*
 * Request body Gson serializes for creating a stream, with title and description defaulting to
 * empty strings.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateStreamRequest(
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = ""
)
