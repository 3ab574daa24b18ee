/*
 * Wraps a stream-deletion response whose data payload has no fixed type.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import unnamed.JsonField

/**
 * The data property is mutable and defaults to null.
 */
@Keep
data class DeleteStreamResponse(
    @JsonField("data") var data: Any? = null
)
