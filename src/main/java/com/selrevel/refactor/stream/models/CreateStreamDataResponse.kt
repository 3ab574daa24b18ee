/*
 * Wraps a created stream's numeric id with its attributes and optional owner; building it in
 * Kotlin without attributes supplies an all-default attributes instance.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateStreamDataResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("attributes") val attributes: CreateStreamDataAttribsResponse = CreateStreamDataAttribsResponse(),
    @SerializedName("user") val user: CreateStreamDataUserInfo? = null
)
