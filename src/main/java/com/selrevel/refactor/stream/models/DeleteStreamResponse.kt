/*
 * Wraps a stream-deletion response whose data payload has no fixed type.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The data property is mutable and defaults to null.
 */
@Keep
data class DeleteStreamResponse(
    @SerializedName("data") var data: Any? = null
)
