/*
 * Gson model for one camp entry: id, type, and the attributes object mapped to the data property.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

data class UserCamp(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("attributes")
    val data: Data
)
