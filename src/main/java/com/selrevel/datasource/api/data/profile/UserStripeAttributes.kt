/*
 * Gson model of a payout method's display details. Absent keys leave empty true and every string
 * blank.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
class UserStripeAttributes {
    @SerializedName("name") var name: String = ""
    @SerializedName("type") var type: String = ""
    @SerializedName("last4") var last4: String = ""
    @SerializedName("empty") var empty: Boolean = true
    @SerializedName("status") var status: String = ""
}
