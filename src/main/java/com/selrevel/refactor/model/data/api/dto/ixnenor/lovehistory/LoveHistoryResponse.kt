/*
 * Gson maps the JSON "data" array onto the users list.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lovehistory

import com.google.gson.annotations.SerializedName

data class LoveHistoryResponse(
    @SerializedName("data")
    val users: ArrayList<LoveUser>
)
