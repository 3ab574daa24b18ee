/*
 * One history entry parsed by Gson; JSON "id" maps to userId and "gived_loves" to loves.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lovehistory

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName

data class LoveUser(
    @SerializedName("id")
    val userId: Int,
    @SerializedName("gived_loves")
    val loves: Int,
    @SerializedName("user")
    val user: User
)
