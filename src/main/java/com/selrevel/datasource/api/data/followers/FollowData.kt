/*
 * Gson model of one follow record: its id, its type and its attribute flags.
 */
package com.selrevel.datasource.api.data.followers

import com.google.gson.annotations.SerializedName

class FollowData {
    @SerializedName("attributes")
    lateinit var attributes: FollowAttributes

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    lateinit var type: String
}
