/*
 * Wraps a single ApiModels.UserData value under the data field.
 */
package com.selrevel.model

import com.selrevel.core.models.ApiModels
import com.google.gson.annotations.SerializedName
data class GenericV4UserResponse(
    @SerializedName("data")
    var data: ApiModels.UserData
)
