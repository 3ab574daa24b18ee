package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName

class UserPlanAttributes {
    @SerializedName("loves")
    var loves: Int = 0

    @SerializedName("subscriptions_available")
    var subscriptionsAvailable: Int = 0

    @SerializedName("subscriptions_total")
    var subscriptionTotal: Int = 0
}
