/*
 * One stream entry, used by both the single and list responses; id and type default to 0 and
 * empty, while attributes, interactions and user may stay null.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GetStreamDataResponse(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("attributes")
    val attributes: CreateStreamDataAttributesResponse? = null,
    @SerializedName("interactions")
    val interactions: CreateStreamDataInteractions? = null,
    @SerializedName("user")
    val user: CreateStreamDataUserInfo? = null
)
