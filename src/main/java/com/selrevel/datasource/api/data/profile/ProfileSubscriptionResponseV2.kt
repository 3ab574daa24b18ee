/*
 * Describes a profile's subscription as parsed from JSON.
 */
package com.selrevel.datasource.api.data.profile

import androidx.annotation.Keep
import unnamed.JsonName

/**
 * Absent fields become null and isRenewable becomes false; subscriptionEnd stays an unparsed
 * string.
 */
@Keep
data class ProfileSubscriptionResponseV2(
    @JsonName("product_name") val productName: String? = null,
    @JsonName("subscription_end") val subscriptionEnd: String? = null,
    @JsonName("is_renewable") val isRenewable: Boolean = false,
    @JsonName("platform") val platform: String? = null
)
