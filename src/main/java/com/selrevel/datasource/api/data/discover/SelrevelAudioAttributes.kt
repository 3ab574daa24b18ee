/*
 * Gson model of an audio item with name, topic, creation time and its users; when those keys are
 * absent, users stays an empty list and type stays null.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

class SelrevelAudioAttributes {

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("topic")
    lateinit var topic: String

    @SerializedName("created_at")
    lateinit var createdAt: String

    @SerializedName("users")
    var users: ArrayList<UserResponse> = arrayListOf()

}
