/*
 * Gson wrapper that reads the JSON "data" array as a list of UserCamp entries.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

data class UsersCampResponse (
    @SerializedName("data")
    val data: ArrayList<UserCamp>
)
