/*
 * User tied to a notification; reading name or avatar before Gson sets them throws.
 */
package com.selrevel.datasource.api.data.notifications

import com.google.gson.annotations.SerializedName

class NotificationsUserData {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("name")
    lateinit var name: String
    @SerializedName("avatar")
    lateinit var avatar: String
}
