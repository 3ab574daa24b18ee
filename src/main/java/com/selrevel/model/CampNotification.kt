/*
 * Notification target with an id and a name, defaulting to 0 and an empty string.
 */
package com.selrevel.model

import com.google.gson.annotations.SerializedName

data class CampNotification(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = ""
)
