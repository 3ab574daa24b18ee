/*
 * Carries a token and an os string, both empty by default.
 */
package com.selrevel.datasource.model

import com.google.gson.annotations.SerializedName
data class NotificationTokenBody(
    @SerializedName("token")
    var token: String = "",

    @SerializedName("os")
    val os: String = ""
)
