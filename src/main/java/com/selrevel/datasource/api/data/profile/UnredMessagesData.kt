package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName

class UnredMessagesData {
    @SerializedName("unread_count")
    var unreadCount: Int = 0
}
