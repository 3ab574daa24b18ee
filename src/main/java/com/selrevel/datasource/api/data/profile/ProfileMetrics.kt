package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName

class ProfileMetrics {
    @SerializedName("type")
    var type: String = ""

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("attributes")
    lateinit var attributes: ProfileMetricsAttributes
}
