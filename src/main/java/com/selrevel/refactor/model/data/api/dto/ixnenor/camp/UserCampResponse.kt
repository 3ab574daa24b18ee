/*
 * Gson wrapper that reads the JSON "data" object as one UserCamp.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

data class UserCampResponse(
    @SerializedName("data")
    val user: UserCamp
)
