/*
 * Gson wrapper whose single required data field holds the created stream payload.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CreateStreamResponse(
    @SerializedName("data")
    val data: CreateStreamDataResponse
)
