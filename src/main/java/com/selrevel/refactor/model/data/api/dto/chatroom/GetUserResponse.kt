/*
 * Gson-mapped wrapper around a single user_token string, which is empty when not set.
 */
package com.selrevel.refactor.model.data.api.dto.chatroom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GetUserResponse(
    @SerializedName("user_token")
    val userToken: String = ""
)
