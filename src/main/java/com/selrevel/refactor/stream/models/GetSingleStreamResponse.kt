/*
 * Gson wrapper for one stream; data defaults to an empty GetStreamDataResponse when omitted at
 * construction.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GetSingleStreamResponse(
    @SerializedName("data")
    val data: GetStreamDataResponse = GetStreamDataResponse()
)
