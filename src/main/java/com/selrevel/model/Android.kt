/*
 * Gson model of Android update rules; missing keys leave forceUpdate false and minVersion 110.
 */
package com.selrevel.model

import com.google.gson.annotations.SerializedName

data class Android(
    @SerializedName("forceUpdate")
    val forceUpdate: Boolean = false,
    @SerializedName("minVersion")
    val minVersion: Int = 110
)
