/*
 * Maps billing counters nested in like attributes: a loves count plus total, used and available
 * subscription counts, each defaulting to 0.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PostLikeLiveBillingStatus {

    @SerializedName("loves")
    var loves: Int = 0

    @SerializedName("subscriptions_total")
    var subscriptionsTotal: Int = 0

    @SerializedName("subscriptions_used")
    var subscriptionsUsed: Int = 0

    @SerializedName("subscriptions_available")
    var subscriptionsAvailable: Int = 0

}
