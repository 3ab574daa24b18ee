/*
 * Gathers the optional objects that a notification's data payload may carry, one per JSON key, for
 * Gson to fill.
 */
package com.selrevel.datasource.api.data.notifications

import com.selrevel.model.CampNotification
import com.selrevel.model.ContentNotificationModel
import com.selrevel.model.IxneNorInviteNotification
import com.google.gson.annotations.SerializedName

class NotificationsDataDetails {

    /**
     * channel and comment start as empty objects, so they are never null when the key is missing;
     * the other fields stay null and need checks.
     */
    @SerializedName("channel")
    var channel: IxneNorInviteNotification =IxneNorInviteNotification()
    @SerializedName("user")
    var user: NotificationsUserData ?=null
    @SerializedName("comment")
    var comment: NotificationsPostData =NotificationsPostData()
    @SerializedName("post")
    var post: NotificationsPostData?=null
    @SerializedName("plus")
    var plus: ContentNotificationModel? =null
    @SerializedName("misabex")
    var misabex:ContentNotificationModel? =null
    @SerializedName("camp")
    var camp: CampNotification? =null
}
