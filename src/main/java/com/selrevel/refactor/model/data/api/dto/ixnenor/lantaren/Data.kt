/*
 * Room record whose keys are bound to snake_case JSON names, while the remaining properties keep
 * their own names.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import androidx.annotation.Keep
import java.util.ArrayList
import com.google.gson.annotations.SerializedName
/**
 * There is no no-arg constructor, so under Gson the constructor defaults, such as caption's empty
 * string, are not applied.
 */
@Keep
class Data(
    val id: Long,
    val name: String,
    val topic: String,
    val caption: String? = "",
    val type: ChannelType,
    val users: ArrayList<AgoraUser>,
    @SerializedName("users_count")
    val usersCount: Int,
    @SerializedName("is_unlocked")
    val isUnlocked: Boolean,
    @SerializedName("required_loves")
    val requiredLove: Int,
    @SerializedName("user_id")
    val userId: Int
)
