/*
 * Holds a parsed notification-settings answer: a single notifications item under "data" and its
 * "links" object, not a list.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.notifications

import com.selrevel.datasource.api.data.notifications.NotificationsData
import com.selrevel.model.Links
import com.google.gson.annotations.SerializedName

data class ResponseNotificationSettings(
    @SerializedName("data") val data: NotificationsData,
    @SerializedName("links") val links: Links
)
