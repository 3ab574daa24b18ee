/*
 * Describes a profile's subscription as parsed from JSON.
 */
package com.selrevel.datasource.api.data.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Absent fields become null and isRenewable becomes false; subscriptionEnd stays an unparsed
 * string.
 */
@Keep
data class ProfileSubscriptionResponseV2(
    @SerializedName("product_name") val productName: String? = null,
    @SerializedName("subscription_end") val subscriptionEnd: String? = null,
    @SerializedName("is_renewable") val isRenewable: Boolean = false,
    @SerializedName("platform") val platform: String? = null
)
