/*
 * Records one user's online flag, last-seen time kept as an unparsed string, and an associated
 * channel name.
 */
package com.selrevel.chat.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Presence (
    @SerializedName("user_id") val userId: Int,
    @SerializedName("online") val online: Boolean,
    @SerializedName("seen_at") val seenAt: String,
    @SerializedName("channel_name") val channelName: String
)
