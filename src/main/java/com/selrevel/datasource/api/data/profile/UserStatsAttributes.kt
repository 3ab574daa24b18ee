/*
 * Gson model of four integer user counters. Each one stays 0 when its key is absent from the JSON.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
class UserStatsAttributes {
    @SerializedName("followers") var followers: Int = 0
    @SerializedName("hearts") var hearts: Int = 0
    @SerializedName("likes") var likes: Int = 0
    @SerializedName("subscribers") var subscribers: Int = 0
}
