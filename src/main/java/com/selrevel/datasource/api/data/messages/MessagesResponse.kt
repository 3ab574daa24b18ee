/*
 * Sealed result for a page of messages: Success carries the message list, its included resources
 * and the next-page links, while Error carries no fields.
 */
package com.selrevel.datasource.api.data.messages

import com.selrevel.datasource.api.data.profile.NextPageLinks

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

sealed class MessagesResponse {
    class Success : MessagesResponse() {
        @SerializedName("data")
        lateinit var data: java.util.ArrayList<MessagesData>

        @SerializedName("included")
        lateinit var included: MessagesIncluded

        @SerializedName("links")
        lateinit var links: NextPageLinks
    }

    class Error : MessagesResponse()
}
