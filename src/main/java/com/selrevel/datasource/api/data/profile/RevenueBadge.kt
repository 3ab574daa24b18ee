package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName

class RevenueBadge {
    @SerializedName("user_revenue_badge")
    var userRevenueBadge: Boolean = false
}
