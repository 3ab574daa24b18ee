/*
 * Gson model holding the subscriptions message text, which is empty when the key is absent.
 */
package com.selrevel.datasource.api.data.followers

import com.google.gson.annotations.SerializedName

class SubscribeMessages {
    @SerializedName("subscriptions")
    var subscriptions: String = ""
}
