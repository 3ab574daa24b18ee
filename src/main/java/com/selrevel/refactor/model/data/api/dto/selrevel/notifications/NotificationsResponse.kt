/*
 * Holds a parsed notifications answer: the list of items under "data" together with the "links"
 * and "meta" objects, each bound by its JSON key.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.notifications

import com.selrevel.datasource.api.data.notifications.NotificationsData
import com.selrevel.model.Links
import com.selrevel.model.MetadataNotification
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class NotificationsResponse(
    @SerializedName("data")
    val data: ArrayList<NotificationsData>,
    @SerializedName("links")
    val links: Links,
    @SerializedName("meta")
    val metaData: MetadataNotification
)
