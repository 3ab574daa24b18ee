/*
 * Gson maps the single "data" member of a JSON response onto a FollowData.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.searchpost

import com.selrevel.datasource.api.data.followers.FollowData
import com.google.gson.annotations.SerializedName

class SubscribeResponse {
    @SerializedName("data")
    lateinit var data: FollowData
}
