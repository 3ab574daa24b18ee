/*
 * Gson wrapper that pairs a stats record's id and type with its UserStatsAttributes counters.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
class UserStatsData {
    @SerializedName("attributes") lateinit var attributes: UserStatsAttributes
    @SerializedName("id") var id: Int = 0
    @SerializedName("type") var type: String = ""
}
