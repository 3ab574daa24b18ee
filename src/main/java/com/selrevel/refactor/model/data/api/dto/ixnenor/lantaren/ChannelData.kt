/*
 * Holds one channel as parsed from JSON by Gson, matching each field to the key in its
 * @SerializedName. The numeric and boolean fields start at 0 or false, so a missing key leaves
 * that default. The lateinit fields stay unset when their key is absent or null, and reading one
 * then throws UninitializedPropertyAccessException.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class ChannelData {

    @SerializedName("id") lateinit var id: String
    @SerializedName("name") lateinit var name: String
    @SerializedName("topic") lateinit var topic: String
    @SerializedName("loop_caption") lateinit var loop_caption: String
    @SerializedName("required_loves") var required_loves: Int = 0
    @SerializedName("is_exclusive") var is_exclusive: Boolean = false
    @SerializedName("is_unlocked") var is_unlocked: Boolean = false
    @SerializedName("user_id") lateinit var user_id: String
    @SerializedName("type") lateinit var type: String
    @SerializedName("state") lateinit var state: String
    @SerializedName("voice_channel_type_id") var voice_channel_type_id: Int = 0
    @SerializedName("room_type") lateinit var room_type: RoomTypeResponse
    @SerializedName("users_audience_count") var users_audience_count: Int = 0
    @SerializedName("users_stage_count") var users_stage_count: Int = 0
    @SerializedName("user") lateinit var user: UserDv
    @SerializedName("raise_hand_status") var raise_hand_status: Int = 0
    @SerializedName("users_audience") lateinit var users_audience: ArrayList<UserDv>
    /**
     * The JSON key "users_stage" fills the property named userDv. Code must use that property
     * name, even though it differs from the key.
     */
    @SerializedName("users_stage") lateinit var userDv: ArrayList<UserDv>
    @SerializedName("tags") lateinit var tags: ArrayList<String>
    @SerializedName("interests") lateinit var interests: ArrayList<RoomInterest>

}
