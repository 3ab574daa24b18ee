package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import androidx.annotation.Keep
import java.util.ArrayList
import t.q.e.q.b

/**
 * caption is nullable despite its "" default, so readers must still handle null.
 */
@Keep
class Data(
    val id: Long,
    val name: String,
    val topic: String,
    val caption: String? = "",
    val type: ChannelType,
    val users: ArrayList<AgoraUser>,
    @b("users_count")
    val usersCount: Int,
    @b("is_unlocked")
    val isUnlocked: Boolean,
    @b("required_loves")
    val requiredLove: Int,
    @b("user_id")
    val userId: Int
)
