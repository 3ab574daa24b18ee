/*
 * Maps one resource object with type, id and nested attributes; each field has a default, so a key
 * missing from the JSON leaves an empty string or empty attributes.
 */
package com.selrevel.refactor.chatroom.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetChatroomInformationDataResponse(
    @SerializedName("type") val type :String = "",
    @SerializedName("id") val id : String = "",
    @SerializedName("attributes")val attributes: GetChatroomInformationAttributesResponse = GetChatroomInformationAttributesResponse()
)
