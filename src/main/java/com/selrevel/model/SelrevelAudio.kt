package com.selrevel.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so SelrevelAudio() builds with no arguments.
 */
data class SelrevelAudio(
    @SerializedName("android") val android: Android = Android(),
    @SerializedName("style") val style: ForceUpdateStyle = ForceUpdateStyle()
)
