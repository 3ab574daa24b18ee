/*
 * Gson model pairing Android update rules with a ForceUpdateStyle, each defaulting to a new
 * instance.
 */
package com.selrevel.model

import com.google.gson.annotations.SerializedName

data class DirectMessage(
    @SerializedName("android")
    val android: Android = Android(),
    @SerializedName("style")
    val style: ForceUpdateStyle = ForceUpdateStyle()
)
