/*
 * Response wrapper whose data is untyped Any?, so Gson yields maps, lists or primitives.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ShouldSaveStreamResponse(
    @SerializedName("data")
    var data: Any? = null
)
