/*
 * Gson-mapped config pairing Android settings with a ForceUpdateStyle.
 */
package com.selrevel.model

import com.google.gson.annotations.SerializedName

data class Selrevel(
    @SerializedName("android")
    val android: Android = Android(),
    @SerializedName("style")
    val style: ForceUpdateStyle
)
