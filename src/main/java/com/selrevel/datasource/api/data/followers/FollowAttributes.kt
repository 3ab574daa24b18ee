/*
 * Gson model of follow attributes, where both flags default to false when their keys are missing.
 */
package com.selrevel.datasource.api.data.followers

import com.google.gson.annotations.SerializedName

class FollowAttributes {
    @SerializedName("is_renewable")
    var isRenewable: Boolean = false

    @SerializedName("status")
    var status: Boolean = false
}
