/*
 * Gson maps one JSON object onto these mutable fields, nesting one IxneNorPostChannelType and a
 * list of IxneNorPostUser entries. Keys absent from the JSON leave the initializer values, so -1
 * and empty strings stand for missing numbers and text.
 */
package com.selrevel.datasource.api.data.post

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Data of a direct voice post/channel.
 */
class IxneNorPostData {

    @SerializedName("user_id")
    var userId: Int = -1
    @SerializedName("name")
    var name: String = ""
    @SerializedName("topic")
    var topic: String = ""
    @SerializedName("interests")
    var interests: String = ""
    @SerializedName("channel_type")
    var channelType: IxneNorPostChannelType = IxneNorPostChannelType()
    /**
     * Starts as an empty list, so it can be iterated when the key is absent.
     */
    @SerializedName("users")
    var users: ArrayList<IxneNorPostUser> = arrayListOf()
    @SerializedName("total_users")
    var totalUsers: Int = -1
    @SerializedName("extra_users")
    var extraUsers: Int = -1
    @SerializedName("blurred_user")
    var blurredUser: String = ""
}
