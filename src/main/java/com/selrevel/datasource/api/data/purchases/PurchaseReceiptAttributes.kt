/*
 * Receipt counts read by Gson: loves, plus available and total subscriptions, each zero when its
 * key is absent.
 */
package com.selrevel.datasource.api.data.purchases

import com.google.gson.annotations.SerializedName

class PurchaseReceiptAttributes {
    @SerializedName("loves")
    var loves: Int = 0

    @SerializedName("subscriptions_available")
    var subscriptionsAvailable: Int = 0

    @SerializedName("subscriptions_total")
    var subscriptionsTotal: Int = 0
}
