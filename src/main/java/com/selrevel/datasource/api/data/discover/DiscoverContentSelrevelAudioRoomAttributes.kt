/*
 * Gson model for an audio room item's attributes: camp name, name, caption, topic, type, access
 * flags, stage and user counts, a member list and creation time.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

class DiscoverContentSelrevelAudioRoomAttributes {

    /**
     * Nullable with a null default, so a room without camp_name reads as null instead of throwing.
     */
    @SerializedName("camp_name")
    var campName: String ?= null

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("caption")
    lateinit var caption: String

    @SerializedName("topic")
    lateinit var topic: String

    @SerializedName("type")
    var type = -1

    @SerializedName("required_loves")
    var requiredLoves = -1

    @SerializedName("is_exclusive")
    var isExclusive = false

    @SerializedName("is_unlocked")
    var isUnlocked = false

    /**
     * Declared val, so Kotlin code cannot assign it; it holds -1 unless Gson writes a value
     * through reflection.
     */
    @SerializedName("stage_count")
    val stageCount = -1

    @SerializedName("users_count")
    val usersCount = -1

    /**
     * Starts empty, so iterating it works when the users key is absent.
     */
    @SerializedName("users")
    var users: ArrayList<UserResponse> = ArrayList()

    @SerializedName("created_at")
    lateinit var created_at: String
}
