/*
 * Holds a badge update read by Gson: an optional date string and a show flag.
 */
package com.selrevel.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BadgeUpdateEvent(
    @SerializedName("date") val date: String?,
    @SerializedName("show") val show: Boolean = false,
) {

    companion object {

    }
}
