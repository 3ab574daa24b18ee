/*
 * Wraps one notification record: an id, a type string and its NotificationsAttributes under the
 * attributes key.
 */
package com.selrevel.datasource.api.data.notifications

import com.google.gson.annotations.SerializedName

class NotificationsData {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("type")
    lateinit var type: String
    @SerializedName("attributes")
    lateinit var attributes: NotificationsAttributes

}
