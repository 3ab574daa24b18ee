/*
 * Holds three counters mapped from loves, subscriptions_total and subscriptions_available, each
 * starting at zero.
 */
package com.selrevel.chat.model

import unnamed.JsonName

class UserPlanAttributes {
    @JsonName("loves")
    var loves: Int = 0

    @JsonName("subscriptions_total")
    var subscriptionTotal: Int = 0

    @JsonName("subscriptions_available")
    var subscriptionsAvailable: Int = 0
}
